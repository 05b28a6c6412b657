// Stand-in for the host's answer to a delivered message.
package oracle.retail.stores.commext.message;

import java.io.Serializable;

public interface MessageResponseIfc extends Serializable
{
    Serializable getResponse();
}
