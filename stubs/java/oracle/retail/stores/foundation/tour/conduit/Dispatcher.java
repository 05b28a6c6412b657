// Stand-in for the host's dispatcher: finds the technicians of this process by name.
package oracle.retail.stores.foundation.tour.conduit;

import java.util.HashMap;
import java.util.Map;

import oracle.retail.stores.foundation.tour.manager.Technician;

public class Dispatcher
{
    private static final Dispatcher DISPATCHER = new Dispatcher();

    private final Map<String, Technician> technicians = new HashMap<String, Technician>();

    public static Dispatcher getDispatcher() { return DISPATCHER; }

    public synchronized void addTechnician(Technician technician)
    {
        technicians.put(technician.getName(), technician);
    }

    public synchronized Technician getLocalTechnician(String name)
    {
        return technicians.get(name);
    }
}
