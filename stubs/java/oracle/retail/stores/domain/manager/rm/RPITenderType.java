// Stand-in for the host's domain object: a tender.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.math.BigDecimal;

public class RPITenderType implements Serializable
{
    private String type;
    private BigDecimal amount;
    private String cardNumber;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public BigDecimal getAmount() { return amount; }

    public void setAmount(BigDecimal amount) { this.amount = amount; }

    public String getCardNumber() { return cardNumber; }

    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
}
