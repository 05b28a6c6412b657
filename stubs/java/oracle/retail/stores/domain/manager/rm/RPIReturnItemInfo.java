// Stand-in for the host's domain object: an item the customer returns.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class RPIReturnItemInfo implements Serializable
{
    private String itemID;
    private String itemType;
    private BigDecimal quantity;
    private BigDecimal requestedAdjusterPrice;
    private BigDecimal amountPaidPerUnit;
    private String returnReason;
    private String itemCondition;
    private Boolean manuallyEntered;
    private Boolean receipted;
    private RPITransactionInfo originalTransactionInfo;
    private final HashMap<String, String> messageExtensions = new HashMap<>();

    public String getItemID() { return itemID; }

    public void setItemID(String itemID) { this.itemID = itemID; }

    public String getItemType() { return itemType; }

    public void setItemType(String itemType) { this.itemType = itemType; }

    public BigDecimal getQuantity() { return quantity; }

    public void setQuantity(BigDecimal quantity) { this.quantity = quantity; }

    public BigDecimal getRequestedAdjusterPrice() { return requestedAdjusterPrice; }

    public void setRequestedAdjusterPrice(BigDecimal requestedAdjusterPrice) { this.requestedAdjusterPrice = requestedAdjusterPrice; }

    public BigDecimal getAmountPaidPerUnit() { return amountPaidPerUnit; }

    public void setAmountPaidPerUnit(BigDecimal amountPaidPerUnit) { this.amountPaidPerUnit = amountPaidPerUnit; }

    public String getReturnReason() { return returnReason; }

    public void setReturnReason(String returnReason) { this.returnReason = returnReason; }

    public String getItemCondition() { return itemCondition; }

    public void setItemCondition(String itemCondition) { this.itemCondition = itemCondition; }

    public Boolean isManuallyEntered() { return manuallyEntered; }

    public void setManuallyEntered(Boolean manuallyEntered) { this.manuallyEntered = manuallyEntered; }

    public Boolean getReceipted() { return receipted; }

    public void setReceipted(Boolean receipted) { this.receipted = receipted; }

    public RPITransactionInfo getOriginalTransactionInfo() { return originalTransactionInfo; }

    public void setOriginalTransactionInfo(RPITransactionInfo originalTransactionInfo) { this.originalTransactionInfo = originalTransactionInfo; }

    public HashMap<String, String> getMessageExtensions() { return messageExtensions; }
}
