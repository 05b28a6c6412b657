// Stand-in for the host's formatter: turns a message into what a connector sends, and its answer back.
package oracle.retail.stores.commext.message.formatter;

import java.io.Serializable;

import oracle.retail.stores.commext.message.MessageException;
import oracle.retail.stores.commext.message.MessageIfc;
import oracle.retail.stores.commext.message.MessageResponseIfc;

public abstract class AxisFormatter
{
    public abstract Serializable formatConnectorMessage(MessageIfc message) throws MessageException;

    public abstract MessageResponseIfc translateConnectorResponse(Serializable response) throws MessageException;
}
