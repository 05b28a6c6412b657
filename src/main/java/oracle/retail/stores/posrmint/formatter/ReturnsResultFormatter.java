/*
 * Turns a return result message into a JAX-WS request that invokes the processFinalResult
 * operation with one RetResultDesc, and turns the connector's reply back into a message response.
 * Outbound, formatConnectorMessage builds the request from the message data. Inbound,
 * translateConnectorResponse rethrows any exception carried by the WebServiceResponse, or
 * otherwise wraps the reply.
 */
package oracle.retail.stores.posrmint.formatter;

import com.oracle.retail.integration.base.bo.retresultdesc.v1.RetResultDesc;

import java.io.Serializable;

import oracle.retail.stores.commext.connector.webservice.WebServiceResponse;
import oracle.retail.stores.commext.message.MessageException;
import oracle.retail.stores.commext.message.MessageIfc;
import oracle.retail.stores.commext.message.MessageResponse;
import oracle.retail.stores.commext.message.MessageResponseIfc;
import oracle.retail.stores.commext.message.formatter.AxisFormatter;
import oracle.retail.stores.common.jaxws.JAXWSWebServiceRequest;

import org.apache.log4j.Logger;

public class ReturnsResultFormatter extends AxisFormatter
{
    /**
     * Log4j object
     */
    protected static Logger logger = Logger.getLogger(ReturnsResultFormatter.class);

    /**
     * Formats a MessageIfc object into Serializable object to send using the connector.
     * 
     * @param mi the MessageIfc object
     * @return the object to send using the connector
     * @exception MessageException
     */
    public Serializable formatConnectorMessage(MessageIfc mi) throws MessageException
    {
        JAXWSWebServiceRequest ws = new JAXWSWebServiceRequest();

        ws.setOperationMethodName("processFinalResult");

        // The parameter type array and the argument array set below line up one to one: a single
        // RetResultDesc.
        Class[] parameterTypes = new Class[] { RetResultDesc.class };
        ws.setOperationMethodParameterTypes(parameterTypes);

        // The message data must be a RetResultDesc, or this cast throws ClassCastException.
        RetResultDesc retResultDesc = (RetResultDesc)mi.getMessageData();

        Serializable[] args = new Serializable[] { retResultDesc };
        ws.setOperationMethodArguments(args);

        ws.setSource(retResultDesc);

        return ws;
    }

    /**
     * @see oracle.retail.stores.commext.message.formatter.AxisFormatter#translateConnectorResponse(Serializable)
     */
    public MessageResponseIfc translateConnectorResponse(Serializable som) throws MessageException
    {
        // A missing reply yields a null response rather than an error.
        if (som == null)
        {
            return null;
        }
        WebServiceResponse webServiceResponse = (WebServiceResponse)som;
        MessageException me = (MessageException)webServiceResponse.getException();
        // An exception carried in the reply is rethrown to the caller instead of being wrapped.
        if (me != null)
        {
            throw me;
        }
        // The whole reply object is wrapped, not just its payload.
        return new MessageResponse(som);
    }
}
