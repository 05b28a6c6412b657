// Stand-in for the host's utilities.
package oracle.retail.stores.common.utility;

public class Util
{
    public static boolean isEmpty(String value) { return value == null || value.length() == 0; }
}
