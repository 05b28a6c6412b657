// Stand-in for the host's connector valet: hands its message to the RemoteTT technician it runs on.
package oracle.retail.stores.commext.manager;

import java.io.Serializable;

import oracle.retail.stores.commext.message.MessageIfc;
import oracle.retail.stores.commext.technician.data.RetailTransactionTechnician;
import oracle.retail.stores.foundation.tour.manager.ValetIfc;

public class ConnectorValet implements ValetIfc
{
    private final MessageIfc message;

    public ConnectorValet(MessageIfc message) { this.message = message; }

    public Serializable execute(Object technician)
    {
        return ((RetailTransactionTechnician)technician).processMessage(message);
    }
}
