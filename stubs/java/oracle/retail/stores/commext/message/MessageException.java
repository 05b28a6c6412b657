// Stand-in for the host's message delivery failure.
package oracle.retail.stores.commext.message;

public class MessageException extends Exception
{
    public MessageException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
