/*
 * Checks authorization through the returns technician. It covers the full answer to the example
 * request and what the server received, no response after a validation fault even right after a
 * success, null for an unreachable server or a send failure, and the request and response XML in
 * the debug log. Tests that need another connector swap the service bean, start a new
 * RPITechnician and put the host's bean back afterwards.
 */
package oracle.retail.stores.posrmint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.oracle.retail.integration.base.bo.retauthdesc.v1.ReturnRequest;
import com.oracle.retail.rm.integration.services.returnsmgmtservice.v1.ReturnsMgmtService;

import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;

import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.common.jaxws.JAXWSWebServiceResponse;
import oracle.retail.stores.common.jaxws.connector.JAXWSConnector;
import oracle.retail.stores.domain.manager.rm.RPIItemResponse;
import oracle.retail.stores.domain.manager.rm.RPIRequest;
import oracle.retail.stores.domain.manager.rm.RPIResponseIfc;
import oracle.retail.stores.domain.manager.rm.RPIValet;
import oracle.retail.stores.posrmint.example.ReturnsExample;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class ReturnAuthorizationTest extends HostedTest
{
    private static RPIResponseIfc authorize(RPITechnician technician, RPIRequest request) throws Exception
    {
        return ((RPIValet)technician.receiveValet(new RPIValet(request))).getResponse();
    }

    /**
     * Authorizes the example request on a technician started with the given connector in place of the host's.
     */
    private static RPIResponseIfc authorizeThrough(JAXWSConnector connector) throws Exception
    {
        // The host's bean is kept and put back in finally, so later lookups under this name get
        // the host's connector again even if authorization throws.
        Object hosted = BeanLocator.getServiceBean("service_ReturnsManagementWS");
        BeanLocator.addServiceBean("service_ReturnsManagementWS", connector);
        try
        {
            // The technician is created and started only after the swap, so it is started with the
            // given connector in place.
            RPITechnician started = new RPITechnician();
            started.startUp();
            return authorize(started, ReturnsExample.request());
        }
        finally
        {
            BeanLocator.addServiceBean("service_ReturnsManagementWS", hosted);
        }
    }

    /** A connector to the hosted server whose sends fail with the given exception. */
    private static JAXWSConnector failingConnector(final Exception failure)
    {
        // The address is the hosted server's, but send is overridden to throw, so no request ever
        // reaches the server.
        return new JAXWSConnector(ReturnsMgmtService.class.getName(), "http://localhost:" + technician.getReturnsManagerServerPort() + "/ReturnsMgmtService")
        {
            @Override
            public JAXWSWebServiceResponse send(Serializable message) throws Exception
            {
                throw failure;
            }
        };
    }

    @Test
    public void receiptedItemIsApprovedAndTheOtherDenied() throws Exception
    {
        RPIResponseIfc response = authorize(technician, ReturnsExample.request());

        // Ticket ids are RT followed by the server's counter, so the number depends on how many
        // requests this server has already answered in the class.
        assertTrue(response.getTicketID().startsWith("RT"));
        // The overall code is Approval because at least one item was approved.
        assertEquals("Approval", response.getApproveDenyCode());
        RPIItemResponse receipted = response.getItemRefundResponse().get(0);
        assertEquals("1001", receipted.getItemID());
        assertEquals("Approval", receipted.getApproveDenyCode());
        assertEquals("200", receipted.getResponseCode());
        assertEquals(new BigDecimal("1"), receipted.getApprovedQuantity());
        assertEquals("Cash", receipted.getRefundTenderTypes().get(0).getType());
        assertEquals(new BigDecimal("19.99"), receipted.getRefundTenderTypes().get(0).getAmount());
        assertEquals("Receipted item approved", receipted.getResponseDescription());
        assertEquals("Item 1001 refunded", receipted.getReceiptMessageDescription());
        RPIItemResponse unreceipted = response.getItemRefundResponse().get(1);
        assertEquals("Denial", unreceipted.getApproveDenyCode());
        assertEquals("403", unreceipted.getResponseCode());
        assertEquals(BigDecimal.ZERO, unreceipted.getApprovedQuantity());
        assertTrue(unreceipted.getRefundTenderTypes().isEmpty());

        // The server's list holds every request of the class; the last entry is the one just sent.
        ReturnRequest received = server.getRequests().get(server.getRequests().size() - 1).getReturnRequest();
        // The example's first name is a single space and its last name Smith, so Smith arriving as
        // the first name and - as the first address line show blank fields being filled.
        assertEquals("Smith", received.getMoreCustomerInfo().getFirstName());
        assertEquals("-", received.getMoreCustomerInfo().getAddress1());
        assertEquals("Austin", received.getMoreCustomerInfo().getCity());
        assertEquals("USD", received.getCurrencyIsoCode());
        assertEquals(42L, received.getItemReturnInfo().get(0).getItemTransactionInfo().getTransactionId().getTransIdDesc().getSequenceNumber());
    }

    @Test
    public void validationFaultClearsTheHeldResponse() throws Exception
    {
        // The first call shows a response comes back. The second, with an empty employee id, makes
        // the server throw a validation fault, and the technician then gives null rather than the
        // earlier response.
        assertNotNull(authorize(technician, ReturnsExample.request()));
        RPIRequest request = ReturnsExample.request();
        request.setEmployeeID("");

        assertNull(authorize(technician, request));
    }

    @Test
    public void unreachableServerGivesNoResponse() throws Exception
    {
        // freePort's socket is already closed, so nothing listens at this address.
        assertNull(authorizeThrough(new JAXWSConnector(ReturnsMgmtService.class.getName(), "http://localhost:" + freePort() + "/ReturnsMgmtService")));
    }

    @Test
    public void failureWithoutMessageOrCauseGivesNoResponse() throws Exception
    {
        // An InvocationTargetException whose cause has no message, and one with no cause at all,
        // both give null instead of escaping.
        assertNull(authorizeThrough(failingConnector(new InvocationTargetException(new IllegalStateException()))));
        assertNull(authorizeThrough(failingConnector(new InvocationTargetException(null))));
    }

    @Test
    public void debugLogShowsRequestAndResponseXml() throws Exception
    {
        Logger logger = Logger.getLogger(RPITechnician.class);
        StringWriter log = new StringWriter();
        WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
        logger.addAppender(appender);
        logger.setLevel(Level.DEBUG);
        try
        {
            // getReturnsResponse is called directly rather than through a valet, at debug level.
            technician.getReturnsResponse(ReturnsExample.request());
        }
        finally
        {
            logger.removeAppender(appender);
            // A null level makes the logger inherit its level from its parent again.
            logger.setLevel(null);
        }
        assertTrue(log.toString().contains("<employeeId>E100</employeeId>"));
        // The match starts after the opening bracket, so it holds whatever namespace prefix the
        // element carries.
        assertTrue(log.toString().contains("returnTicketId>RT"));
    }
}
