// Stand-in for the host's credential store lookup. There is no store here: the value is the password.
package oracle.retail.stores.common.utility;

public class StringEncryptionUtility
{
    public char[] getCSFPassword(String value) { return value == null ? null : value.toCharArray(); }
}
