// Stand-in for the host's technician: a named service that valets are sent to.
package oracle.retail.stores.foundation.tour.manager;

import java.io.Serializable;

import oracle.retail.stores.foundation.tour.gate.ValetException;
import oracle.retail.stores.foundation.utility.config.ConfigurationException;

public class Technician
{
    private String name;

    private boolean export;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setExport(boolean export) { this.export = export; }

    /** Nothing to start in this stand-in; subclasses start their own parts. */
    public void startUp() throws ConfigurationException
    {
    }

    /** Nothing to stop in this stand-in. */
    public void shutdown()
    {
    }

    /**
     * Runs the valet on this technician.
     */
    public Serializable receiveValet(ValetIfc valet) throws ValetException
    {
        return valet.execute(this);
    }
}
