// Stand-in for the host's web service answer: what the operation returned.
package oracle.retail.stores.common.jaxws;

import java.io.Serializable;

import oracle.retail.stores.commext.connector.webservice.WebServiceResponse;

public class JAXWSWebServiceResponse extends WebServiceResponse
{
    private final Serializable output;

    public JAXWSWebServiceResponse(Serializable output) { this.output = output; }

    public Serializable getOutput() { return output; }
}
