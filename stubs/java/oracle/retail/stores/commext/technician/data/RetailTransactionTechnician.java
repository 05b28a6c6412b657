/*
 * Stand-in for the host's transaction technician, named "RemoteTT". It routes each message by its
 * name through the formatter and connector the host start added for that name. There is no
 * messaging server here: a message with no route, or whose delivery failed, stays pending.
 */
package oracle.retail.stores.commext.technician.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.retail.stores.commext.connector.webservice.WebServiceResponse;
import oracle.retail.stores.commext.message.MessageException;
import oracle.retail.stores.commext.message.MessageIfc;
import oracle.retail.stores.commext.message.MessageResponseIfc;
import oracle.retail.stores.commext.message.formatter.AxisFormatter;
import oracle.retail.stores.common.jaxws.connector.JAXWSConnector;
import oracle.retail.stores.foundation.tour.manager.Technician;

import org.apache.log4j.Logger;

public class RetailTransactionTechnician extends Technician
{
    protected static final Logger logger = Logger.getLogger(RetailTransactionTechnician.class);

    private final Map<String, AxisFormatter> formatters = new HashMap<String, AxisFormatter>();

    private final Map<String, JAXWSConnector> connectors = new HashMap<String, JAXWSConnector>();

    private final List<MessageIfc> pendingMessages = new ArrayList<MessageIfc>();

    public RetailTransactionTechnician()
    {
        setName("RemoteTT");
    }

    public void addRoute(String messageName, AxisFormatter formatter, JAXWSConnector connector)
    {
        formatters.put(messageName, formatter);
        connectors.put(messageName, connector);
    }

    public synchronized List<MessageIfc> getPendingMessages()
    {
        return new ArrayList<MessageIfc>(pendingMessages);
    }

    /**
     * Delivers the message on the route of its name.
     *
     * @return the formatter's translation of the answer, or null when the message stays pending
     */
    public synchronized MessageResponseIfc processMessage(MessageIfc message)
    {
        AxisFormatter formatter = formatters.get(message.getMessageName());
        if (formatter == null)
        {
            pendingMessages.add(message);
            return null;
        }
        JAXWSConnector connector = connectors.get(message.getMessageName());
        Serializable response;
        try
        {
            if (connector.getServiceClass() == null)
            {
                connector.openConnector();
            }
            response = connector.send(formatter.formatConnectorMessage(message));
        }
        catch (Exception e)
        {
            WebServiceResponse failed = new WebServiceResponse();
            failed.setException(new MessageException("Sending " + message.getMessageName() + " failed", e));
            response = failed;
        }
        try
        {
            return formatter.translateConnectorResponse(response);
        }
        catch (MessageException e)
        {
            logger.error("Message " + message.getMessageName() + " kept pending", e);
            pendingMessages.add(message);
            return null;
        }
    }
}
