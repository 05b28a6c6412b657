// Stand-in for the host's interface of the returns technician.
package oracle.retail.stores.domain.manager.rm;

public interface RPITechnicianIfc
{
    RPIResponseIfc getReturnsResponse(RPIRequestIfc request);

    void sendReturnsFinalResult(RPIFinalResultIfc finalResult);
}
