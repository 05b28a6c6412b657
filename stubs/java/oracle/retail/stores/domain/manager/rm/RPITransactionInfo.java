// Stand-in for the host's domain object: the original sale of a returned item.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RPITransactionInfo implements Serializable
{
    private boolean found;
    private boolean validAtPointofReturn;
    private boolean giftReceipt;
    private Calendar purchaseDate;
    private String storeID;
    private String workstationID;
    private Long sequenceNumber;
    private Calendar businessDate;
    private final HashMap<String, String> messageExtensions = new HashMap<>();
    private final List<RPITenderType> tenderTypes = new ArrayList<>();

    public boolean isFound() { return found; }

    public void setFound(boolean found) { this.found = found; }

    public boolean isValidAtPointofReturn() { return validAtPointofReturn; }

    public void setValidAtPointofReturn(boolean validAtPointofReturn) { this.validAtPointofReturn = validAtPointofReturn; }

    public boolean isGiftReceipt() { return giftReceipt; }

    public void setGiftReceipt(boolean giftReceipt) { this.giftReceipt = giftReceipt; }

    public Calendar getPurchaseDate() { return purchaseDate; }

    public void setPurchaseDate(Calendar purchaseDate) { this.purchaseDate = purchaseDate; }

    public String getStoreID() { return storeID; }

    public void setStoreID(String storeID) { this.storeID = storeID; }

    public String getWorkstationID() { return workstationID; }

    public void setWorkstationID(String workstationID) { this.workstationID = workstationID; }

    public Long getSequenceNumber() { return sequenceNumber; }

    public void setSequenceNumber(Long sequenceNumber) { this.sequenceNumber = sequenceNumber; }

    public Calendar getBusinessDate() { return businessDate; }

    public void setBusinessDate(Calendar businessDate) { this.businessDate = businessDate; }

    public HashMap<String, String> getMessageExtensions() { return messageExtensions; }

    public List<RPITenderType> getTenderTypes() { return tenderTypes; }
}
