// Stand-in for the host's answer to a delivered message.
package oracle.retail.stores.commext.message;

import java.io.Serializable;

public class MessageResponse implements MessageResponseIfc
{
    private final Serializable response;

    public MessageResponse(Serializable response) { this.response = response; }

    public Serializable getResponse() { return response; }
}
