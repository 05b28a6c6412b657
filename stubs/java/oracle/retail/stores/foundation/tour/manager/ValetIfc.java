// Stand-in for the host's valet: work that a technician runs on itself.
package oracle.retail.stores.foundation.tour.manager;

import java.io.Serializable;

import oracle.retail.stores.foundation.tour.gate.ValetException;

public interface ValetIfc extends Serializable
{
    Serializable execute(Object technician) throws ValetException;
}
