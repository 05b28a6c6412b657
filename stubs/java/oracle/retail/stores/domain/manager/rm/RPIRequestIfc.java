// Stand-in for the host's domain object: a return authorization request.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public interface RPIRequestIfc extends Serializable
{
    String getEmployeeID();

    String getReturnStoreID();

    String getReturnWorkstationID();

    Calendar getReturnBusinessDate();

    String getTransactionType();

    String getStoreLocale();

    String getOperatorLocale();

    String getReceiptLocale();

    String getCustomerType();

    HashMap<String, String> getMessageExtensions();

    RPIPositiveID getPositiveID();

    RPIMoreCustomerInfo getMoreCustomerInfo();

    List<RPIReturnItemInfo> getReturnItemList();
}
