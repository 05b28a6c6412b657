// Stand-in for the host's web service request: the operation to call on the port and its arguments.
package oracle.retail.stores.common.jaxws;

import java.io.Serializable;

public class JAXWSWebServiceRequest implements Serializable
{
    private String operationMethodName;

    private Class<?>[] operationMethodParameterTypes;

    private Serializable[] operationMethodArguments;

    private Serializable source;

    public String getOperationMethodName() { return operationMethodName; }

    public void setOperationMethodName(String name) { operationMethodName = name; }

    public Class<?>[] getOperationMethodParameterTypes() { return operationMethodParameterTypes; }

    public void setOperationMethodParameterTypes(Class<?>[] types) { operationMethodParameterTypes = types; }

    public Serializable[] getOperationMethodArguments() { return operationMethodArguments; }

    public void setOperationMethodArguments(Serializable[] arguments) { operationMethodArguments = arguments; }

    public void setSource(Serializable source) { this.source = source; }
}
