// Stand-in for the host's domain object: the answer for one returned item.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public class RPIItemResponse implements Serializable
{
    private String itemID;
    private String approveDenyCode;
    private BigDecimal approvedQuantity;
    private String responseCode;
    private String responseDescription;
    private String receiptMessageDescription;
    private BigInteger receiptMessageNumber;
    private String itemDescriptionCode;
    private BigDecimal restockingFee;
    private List<RPITenderType> refundTenderTypes;

    public String getItemID() { return itemID; }

    public void setItemID(String itemID) { this.itemID = itemID; }

    public String getApproveDenyCode() { return approveDenyCode; }

    public void setApproveDenyCode(String approveDenyCode) { this.approveDenyCode = approveDenyCode; }

    public BigDecimal getApprovedQuantity() { return approvedQuantity; }

    public void setApprovedQuantity(BigDecimal approvedQuantity) { this.approvedQuantity = approvedQuantity; }

    public String getResponseCode() { return responseCode; }

    public void setResponseCode(String responseCode) { this.responseCode = responseCode; }

    public String getResponseDescription() { return responseDescription; }

    public void setResponseDescription(String responseDescription) { this.responseDescription = responseDescription; }

    public String getReceiptMessageDescription() { return receiptMessageDescription; }

    public void setReceiptMessageDescription(String receiptMessageDescription) { this.receiptMessageDescription = receiptMessageDescription; }

    public void setReceiptMessageNumber(BigInteger receiptMessageNumber) { this.receiptMessageNumber = receiptMessageNumber; }

    public void setItemDescriptionCode(String itemDescriptionCode) { this.itemDescriptionCode = itemDescriptionCode; }

    public void setRestockingFee(BigDecimal restockingFee) { this.restockingFee = restockingFee; }

    public List<RPITenderType> getRefundTenderTypes() { return refundTenderTypes; }

    public void setRefundTenderTypes(List<RPITenderType> refundTenderTypes) { this.refundTenderTypes = refundTenderTypes; }
}
