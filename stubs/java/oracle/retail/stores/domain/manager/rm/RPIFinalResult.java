// Stand-in for the host's domain object: the final result of a return.
package oracle.retail.stores.domain.manager.rm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RPIFinalResult implements RPIFinalResultIfc
{
    private String ticketID;
    private Calendar offlineDate;
    private RPIRequestIfc offlineRequest;
    private String returnStoreID;
    private String returnWorkstationID;
    private Long returnTxnSequenceNo;
    private Calendar returnBusinessDate;
    private boolean returnVoided;
    private final HashMap<String, String> messageExtensions = new HashMap<>();
    private final List<RPIItemReturnResult> itemReturnResults = new ArrayList<>();

    public String getTicketID() { return ticketID; }

    public void setTicketID(String ticketID) { this.ticketID = ticketID; }

    public Calendar getOfflineDate() { return offlineDate; }

    public void setOfflineDate(Calendar offlineDate) { this.offlineDate = offlineDate; }

    public RPIRequestIfc getOfflineRequest() { return offlineRequest; }

    public void setOfflineRequest(RPIRequestIfc offlineRequest) { this.offlineRequest = offlineRequest; }

    public String getReturnStoreID() { return returnStoreID; }

    public void setReturnStoreID(String returnStoreID) { this.returnStoreID = returnStoreID; }

    public String getReturnWorkstationID() { return returnWorkstationID; }

    public void setReturnWorkstationID(String returnWorkstationID) { this.returnWorkstationID = returnWorkstationID; }

    public Long getReturnTxnSequenceNo() { return returnTxnSequenceNo; }

    public void setReturnTxnSequenceNo(Long returnTxnSequenceNo) { this.returnTxnSequenceNo = returnTxnSequenceNo; }

    public Calendar getReturnBusinessDate() { return returnBusinessDate; }

    public void setReturnBusinessDate(Calendar returnBusinessDate) { this.returnBusinessDate = returnBusinessDate; }

    public boolean isReturnVoided() { return returnVoided; }

    public void setReturnVoided(boolean returnVoided) { this.returnVoided = returnVoided; }

    public HashMap<String, String> getMessageExtensions() { return messageExtensions; }

    public List<RPIItemReturnResult> getItemReturnResults() { return itemReturnResults; }
}
