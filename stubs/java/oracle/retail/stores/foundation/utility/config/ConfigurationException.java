// Stand-in for the host's configuration failure.
package oracle.retail.stores.foundation.utility.config;

public class ConfigurationException extends Exception
{
}
