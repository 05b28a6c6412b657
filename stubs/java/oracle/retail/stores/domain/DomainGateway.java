// Stand-in for the host's domain gateway: the store's base currency, set by the host start.
package oracle.retail.stores.domain;

import java.util.Currency;

public class DomainGateway
{
    private static Currency baseCurrencyType;

    public static Currency getBaseCurrencyType() { return baseCurrencyType; }

    public static void setBaseCurrencyType(Currency currency) { baseCurrencyType = currency; }
}
