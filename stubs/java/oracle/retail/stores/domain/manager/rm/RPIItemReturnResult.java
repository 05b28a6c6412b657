// Stand-in for the host's domain object: the final result of one returned item.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RPIItemReturnResult implements Serializable
{
    private String itemID;
    private String returnCode;
    private BigDecimal quantity;
    private boolean overrideObtained;
    private String managerID;
    private boolean tenderOverride;
    private Long originalTxnSequenceNo;
    private Calendar originalBusinessDate;
    private String originalStoreID;
    private String originalWorkstationID;
    private final HashMap<String, String> messageExtensions = new HashMap<>();
    private final List<RPITenderType> returnTenderTypes = new ArrayList<>();

    public String getItemID() { return itemID; }

    public void setItemID(String itemID) { this.itemID = itemID; }

    public String getReturnCode() { return returnCode; }

    public void setReturnCode(String returnCode) { this.returnCode = returnCode; }

    public BigDecimal getQuantity() { return quantity; }

    public void setQuantity(BigDecimal quantity) { this.quantity = quantity; }

    public boolean isOverrideObtained() { return overrideObtained; }

    public void setOverrideObtained(boolean overrideObtained) { this.overrideObtained = overrideObtained; }

    public String getManagerID() { return managerID; }

    public void setManagerID(String managerID) { this.managerID = managerID; }

    public boolean isTenderOverride() { return tenderOverride; }

    public void setTenderOverride(boolean tenderOverride) { this.tenderOverride = tenderOverride; }

    public Long getOriginalTxnSequenceNo() { return originalTxnSequenceNo; }

    public void setOriginalTxnSequenceNo(Long originalTxnSequenceNo) { this.originalTxnSequenceNo = originalTxnSequenceNo; }

    public Calendar getOriginalBusinessDate() { return originalBusinessDate; }

    public void setOriginalBusinessDate(Calendar originalBusinessDate) { this.originalBusinessDate = originalBusinessDate; }

    public String getOriginalStoreID() { return originalStoreID; }

    public void setOriginalStoreID(String originalStoreID) { this.originalStoreID = originalStoreID; }

    public String getOriginalWorkstationID() { return originalWorkstationID; }

    public void setOriginalWorkstationID(String originalWorkstationID) { this.originalWorkstationID = originalWorkstationID; }

    public HashMap<String, String> getMessageExtensions() { return messageExtensions; }

    public List<RPITenderType> getReturnTenderTypes() { return returnTenderTypes; }
}
