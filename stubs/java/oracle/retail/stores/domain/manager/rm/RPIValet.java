/*
 * Stand-in for the host's returns valet: built from a request or a final result, it calls the
 * matching returns technician method and comes back holding what the technician set.
 */
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;

import oracle.retail.stores.foundation.tour.manager.ValetIfc;

public class RPIValet implements ValetIfc
{
    private RPIRequestIfc request;

    private RPIResponseIfc response;

    private RPIFinalResultIfc result;

    public RPIValet(RPIRequestIfc request) { this.request = request; }

    public RPIValet(RPIFinalResultIfc result) { this.result = result; }

    public Serializable execute(Object technician)
    {
        if (request != null)
        {
            ((RPITechnicianIfc)technician).getReturnsResponse(request);
        }
        else
        {
            ((RPITechnicianIfc)technician).sendReturnsFinalResult(result);
        }
        return this;
    }

    public RPIResponseIfc getResponse() { return response; }

    public void setResponse(RPIResponseIfc response) { this.response = response; }

    public RPIFinalResultIfc getResult() { return result; }

    public void setResult(RPIFinalResultIfc result) { this.result = result; }
}
