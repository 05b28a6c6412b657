/*
 * Stand-in for the host's JAX-WS connector: a real JAX-WS client port of the service interface at
 * the endpoint address, on which each request's operation is invoked.
 */
package oracle.retail.stores.common.jaxws.connector;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URL;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import oracle.retail.stores.common.jaxws.JAXWSWebServiceRequest;
import oracle.retail.stores.common.jaxws.JAXWSWebServiceResponse;

public class JAXWSConnector
{
    private final String serviceInterfaceName;

    private final String endpointAddress;

    private Class<?> serviceClass;

    private Object port;

    /**
     * @param serviceInterfaceName the class name of the web service interface
     * @param endpointAddress the address the service is published at
     */
    public JAXWSConnector(String serviceInterfaceName, String endpointAddress)
    {
        this.serviceInterfaceName = serviceInterfaceName;
        this.endpointAddress = endpointAddress;
    }

    /**
     * Builds the client port from the service's WSDL. The service is named as its interface, in the
     * interface's namespace.
     */
    public synchronized void openConnector() throws Exception
    {
        Class<?> serviceInterface = Class.forName(serviceInterfaceName);
        QName serviceName = new QName(serviceInterface.getAnnotation(WebService.class).targetNamespace(),
                serviceInterface.getSimpleName());
        port = Service.create(new URL(endpointAddress + "?wsdl"), serviceName).getPort(serviceInterface);
        serviceClass = serviceInterface;
    }

    /** @return the service interface, or null until the connector was opened */
    public Class<?> getServiceClass() { return serviceClass; }

    /**
     * Invokes the request's operation on the port.
     */
    public JAXWSWebServiceResponse send(Serializable message) throws Exception
    {
        JAXWSWebServiceRequest request = (JAXWSWebServiceRequest)message;
        Method operation = serviceClass.getMethod(request.getOperationMethodName(), request.getOperationMethodParameterTypes());
        return new JAXWSWebServiceResponse((Serializable)operation.invoke(port, (Object[])request.getOperationMethodArguments()));
    }
}
