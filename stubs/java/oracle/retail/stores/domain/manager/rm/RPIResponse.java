// Stand-in for the host's domain object: the answer to a return authorization request.
package oracle.retail.stores.domain.manager.rm;

import java.math.BigInteger;
import java.util.List;

public class RPIResponse implements RPIResponseIfc
{
    private String ticketID;
    private String approveDenyCode;
    private String receiptMessageDescription;
    private BigInteger receiptMessageNumber;
    private List<RPIItemResponse> itemRefundResponse;

    public String getTicketID() { return ticketID; }

    public void setTicketID(String ticketID) { this.ticketID = ticketID; }

    public String getApproveDenyCode() { return approveDenyCode; }

    public void setApproveDenyCode(String approveDenyCode) { this.approveDenyCode = approveDenyCode; }

    public String getReceiptMessageDescription() { return receiptMessageDescription; }

    public void setReceiptMessageDescription(String receiptMessageDescription) { this.receiptMessageDescription = receiptMessageDescription; }

    public BigInteger getReceiptMessageNumber() { return receiptMessageNumber; }

    public void setReceiptMessageNumber(BigInteger receiptMessageNumber) { this.receiptMessageNumber = receiptMessageNumber; }

    public List<RPIItemResponse> getItemRefundResponse() { return itemRefundResponse; }

    public void setItemRefundResponse(List<RPIItemResponse> itemRefundResponse) { this.itemRefundResponse = itemRefundResponse; }
}
