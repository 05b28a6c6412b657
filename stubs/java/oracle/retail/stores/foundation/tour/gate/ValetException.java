// Stand-in for the host's valet failure.
package oracle.retail.stores.foundation.tour.gate;

public class ValetException extends Exception
{
}
