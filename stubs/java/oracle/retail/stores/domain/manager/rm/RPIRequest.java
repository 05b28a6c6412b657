// Stand-in for the host's domain object: a return authorization request.
package oracle.retail.stores.domain.manager.rm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RPIRequest implements RPIRequestIfc
{
    private String employeeID;
    private String returnStoreID;
    private String returnWorkstationID;
    private Calendar returnBusinessDate;
    private String transactionType;
    private String storeLocale;
    private String operatorLocale;
    private String receiptLocale;
    private String customerType;
    private final HashMap<String, String> messageExtensions = new HashMap<>();
    private RPIPositiveID positiveID;
    private RPIMoreCustomerInfo moreCustomerInfo;
    private final List<RPIReturnItemInfo> returnItemList = new ArrayList<>();

    public String getEmployeeID() { return employeeID; }

    public void setEmployeeID(String employeeID) { this.employeeID = employeeID; }

    public String getReturnStoreID() { return returnStoreID; }

    public void setReturnStoreID(String returnStoreID) { this.returnStoreID = returnStoreID; }

    public String getReturnWorkstationID() { return returnWorkstationID; }

    public void setReturnWorkstationID(String returnWorkstationID) { this.returnWorkstationID = returnWorkstationID; }

    public Calendar getReturnBusinessDate() { return returnBusinessDate; }

    public void setReturnBusinessDate(Calendar returnBusinessDate) { this.returnBusinessDate = returnBusinessDate; }

    public String getTransactionType() { return transactionType; }

    public void setTransactionType(String transactionType) { this.transactionType = transactionType; }

    public String getStoreLocale() { return storeLocale; }

    public void setStoreLocale(String storeLocale) { this.storeLocale = storeLocale; }

    public String getOperatorLocale() { return operatorLocale; }

    public void setOperatorLocale(String operatorLocale) { this.operatorLocale = operatorLocale; }

    public String getReceiptLocale() { return receiptLocale; }

    public void setReceiptLocale(String receiptLocale) { this.receiptLocale = receiptLocale; }

    public String getCustomerType() { return customerType; }

    public void setCustomerType(String customerType) { this.customerType = customerType; }

    public HashMap<String, String> getMessageExtensions() { return messageExtensions; }

    public RPIPositiveID getPositiveID() { return positiveID; }

    public void setPositiveID(RPIPositiveID positiveID) { this.positiveID = positiveID; }

    public RPIMoreCustomerInfo getMoreCustomerInfo() { return moreCustomerInfo; }

    public void setMoreCustomerInfo(RPIMoreCustomerInfo moreCustomerInfo) { this.moreCustomerInfo = moreCustomerInfo; }

    public List<RPIReturnItemInfo> getReturnItemList() { return returnItemList; }
}
