// Stand-in for the host's domain object: the customer's identification.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.util.Calendar;

public class RPIPositiveID implements Serializable
{
    private String positiveID;
    private String type;
    private String issuerCountry;
    private String issuerState;
    private Calendar issueDate;
    private Calendar expiration;

    public String getPositiveID() { return positiveID; }

    public void setPositiveID(String positiveID) { this.positiveID = positiveID; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getIssuerCountry() { return issuerCountry; }

    public void setIssuerCountry(String issuerCountry) { this.issuerCountry = issuerCountry; }

    public String getIssuerState() { return issuerState; }

    public void setIssuerState(String issuerState) { this.issuerState = issuerState; }

    public Calendar getIssueDate() { return issueDate; }

    public void setIssueDate(Calendar issueDate) { this.issueDate = issueDate; }

    public Calendar getExpiration() { return expiration; }

    public void setExpiration(Calendar expiration) { this.expiration = expiration; }
}
