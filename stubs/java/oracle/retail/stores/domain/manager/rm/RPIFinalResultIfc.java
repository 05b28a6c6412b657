// Stand-in for the host's domain object: the final result of a return.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public interface RPIFinalResultIfc extends Serializable
{
    String getTicketID();

    Calendar getOfflineDate();

    RPIRequestIfc getOfflineRequest();

    String getReturnStoreID();

    String getReturnWorkstationID();

    Long getReturnTxnSequenceNo();

    Calendar getReturnBusinessDate();

    boolean isReturnVoided();

    HashMap<String, String> getMessageExtensions();

    List<RPIItemReturnResult> getItemReturnResults();
}
