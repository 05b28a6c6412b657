// Stand-in for the host's domain object: the answer to a return authorization request.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

public interface RPIResponseIfc extends Serializable
{
    String getTicketID();

    String getApproveDenyCode();

    String getReceiptMessageDescription();

    BigInteger getReceiptMessageNumber();

    List<RPIItemResponse> getItemRefundResponse();
}
