// Stand-in for the returns web service's validation fault.
package com.oracle.retail.rm.integration.services.returnsmgmtservice.v1;

import com.oracle.retail.client.integration.services.exception.v1.ValidationWSFault;

import javax.xml.ws.WebFault;

@WebFault(name = "ValidationWSFault", targetNamespace = "urn:exception:v1")
public class ValidationWSFaultException extends Exception
{
    private final ValidationWSFault faultInfo;

    public ValidationWSFaultException(String message, ValidationWSFault faultInfo)
    {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ValidationWSFaultException(String message, ValidationWSFault faultInfo, Throwable cause)
    {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ValidationWSFault getFaultInfo() { return faultInfo; }
}
