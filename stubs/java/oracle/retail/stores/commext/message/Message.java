// Stand-in for the host's message.
package oracle.retail.stores.commext.message;

import java.io.Serializable;

public class Message implements MessageIfc
{
    private final String name;

    private final Serializable data;

    public Message(String name, Serializable data)
    {
        this.name = name;
        this.data = data;
    }

    public String getMessageName() { return name; }

    public Serializable getMessageData() { return data; }
}
