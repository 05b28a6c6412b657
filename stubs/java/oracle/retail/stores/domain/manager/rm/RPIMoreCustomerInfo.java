// Stand-in for the host's domain object: the customer's name and address.
package oracle.retail.stores.domain.manager.rm;

import java.io.Serializable;
import java.util.Calendar;

public class RPIMoreCustomerInfo implements Serializable
{
    private String firstName;
    private String lastName;
    private String address1;
    private String address2;
    private Calendar birthDate;
    private String city;
    private String state;
    private String postalCode;
    private String country;
    private String telephoneLocalNumber;

    public String getFirstName() { return firstName; }

    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getAddress1() { return address1; }

    public void setAddress1(String address1) { this.address1 = address1; }

    public String getAddress2() { return address2; }

    public void setAddress2(String address2) { this.address2 = address2; }

    public Calendar getBirthDate() { return birthDate; }

    public void setBirthDate(Calendar birthDate) { this.birthDate = birthDate; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getState() { return state; }

    public void setState(String state) { this.state = state; }

    public String getPostalCode() { return postalCode; }

    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getTelephoneLocalNumber() { return telephoneLocalNumber; }

    public void setTelephoneLocalNumber(String telephoneLocalNumber) { this.telephoneLocalNumber = telephoneLocalNumber; }
}
