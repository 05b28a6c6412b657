// Stand-in for the host's message: a name that picks its route, and its data.
package oracle.retail.stores.commext.message;

import java.io.Serializable;

public interface MessageIfc extends Serializable
{
    String getMessageName();

    Serializable getMessageData();
}
