// Stand-in for the host's web service answer; it carries the failure of a send, if any.
package oracle.retail.stores.commext.connector.webservice;

import java.io.Serializable;

public class WebServiceResponse implements Serializable
{
    private Exception exception;

    public Exception getException() { return exception; }

    public void setException(Exception exception) { this.exception = exception; }
}
