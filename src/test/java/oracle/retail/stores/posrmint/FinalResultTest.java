/*
 * Checks how the returns technician delivers a final result. It covers delivery over the web
 * service to the server started by HostedTest, an offline return with its date and request, a
 * voided return, the messaging route taken when finalResultSendByJMS is set, and no delivery at
 * all when an item has an unknown result code. The last test calls ReturnsResultFormatter
 * directly. All tests share one server and technician for the class, so each reads only what its
 * own send added.
 */
package oracle.retail.stores.posrmint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.oracle.retail.integration.base.bo.retauthdesc.v1.ReturnRequest;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.FinalResultCode;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.ItemReturnResult;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.ReturnResult;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import oracle.retail.stores.commext.connector.webservice.WebServiceResponse;
import oracle.retail.stores.commext.message.MessageException;
import oracle.retail.stores.commext.message.MessageIfc;
import oracle.retail.stores.commext.technician.data.RetailTransactionTechnician;
import oracle.retail.stores.common.jaxws.JAXWSWebServiceResponse;
import oracle.retail.stores.domain.manager.rm.RPIFinalResult;
import oracle.retail.stores.domain.manager.rm.RPIItemReturnResult;
import oracle.retail.stores.domain.manager.rm.RPIRequest;
import oracle.retail.stores.domain.manager.rm.RPIValet;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.posrmint.example.ReturnsExample;
import oracle.retail.stores.posrmint.formatter.ReturnsResultFormatter;

import org.junit.Test;

public class FinalResultTest extends HostedTest
{
    /**
     * Sends the final result through the valet and returns what the server received, or null.
     */
    private static ReturnResult send(RPIFinalResult result) throws Exception
    {
        // The server's list grows across the tests of the class, so the count taken before the
        // send marks the entry this send added. Equal counts afterwards mean nothing arrived and
        // give null, as when the result went the messaging way.
        int received = server.getResults().size();
        technician.receiveValet(new RPIValet(result));
        return server.getResults().size() == received ? null : server.getResults().get(received).getReturnResult();
    }

    private static List<MessageIfc> pending()
    {
        return ((RetailTransactionTechnician)Dispatcher.getDispatcher().getLocalTechnician("RemoteTT")).getPendingMessages();
    }

    @Test
    public void finalResultReachesTheServerByWebService() throws Exception
    {
        RPIFinalResult result = ReturnsExample.finalResult("RT9");
        RPIItemReturnResult overridden = result.getItemReturnResults().get(0);
        // An override with a manager id is set on the approved item only, and the denied item is
        // then checked to have no override info.
        overridden.setOverrideObtained(true);
        overridden.setManagerID("M7");

        ReturnResult received = send(result);

        assertEquals("RT9", received.getReturnTicketId());
        assertEquals(77L, received.getReturnTransactionID().getTransIdDesc().getSequenceNumber());
        assertEquals("USD", received.getCurrencyIsoCode());
        ItemReturnResult approved = received.getItemReturnResult().get(0);
        assertEquals(FinalResultCode.APPROVAL, approved.getFinalResultCode());
        assertEquals(new BigDecimal("1"), approved.getQuantityReturned());
        assertEquals("Cash", approved.getReturnTender().getRetTendTypeDesc().get(0).getType());
        assertEquals(42L, approved.getOriginalTransactionID().getTransIdDesc().getSequenceNumber());
        assertEquals("M7", approved.getOverrideInfo().getManagerId());
        ItemReturnResult denied = received.getItemReturnResult().get(1);
        assertEquals(FinalResultCode.DENIAL, denied.getFinalResultCode());
        // The denied item was built with quantity 2 but arrives with a quantity returned of zero.
        assertEquals(BigDecimal.ZERO, denied.getQuantityReturned());
        assertNull(denied.getOverrideInfo());
        // With a ticket present, no offline request is sent.
        assertNull(received.getOfflineRequest());
    }

    @Test
    public void offlineReturnSendsItsDateAndRequest() throws Exception
    {
        RPIFinalResult result = ReturnsExample.finalResult(null);
        RPIRequest request = ReturnsExample.request();
        // Customer info is removed from the request, yet the test expects customer info on the
        // server side, so one is filled in for the offline request.
        request.setMoreCustomerInfo(null);
        result.setOfflineRequest(request);
        result.setOfflineDate(Calendar.getInstance());

        ReturnResult received = send(result);

        assertNull(received.getReturnTicketId());
        assertNotNull(received.getOfflineDate());
        ReturnRequest offlineRequest = received.getOfflineRequest().getRetAuthDesc().getReturnRequest();
        assertEquals("E100", offlineRequest.getEmployeeId());
        assertNotNull(offlineRequest.getRetCustomerInfo());
        assertEquals(2, offlineRequest.getItemReturnInfo().size());
    }

    @Test
    public void voidedReturnSendsNoItemResults() throws Exception
    {
        RPIFinalResult result = ReturnsExample.finalResult("RT9");
        // finalResult builds two item results, yet a voided return arrives with none.
        result.setReturnVoided(true);

        ReturnResult received = send(result);

        assertTrue(received.isReturnVoided());
        assertTrue(received.getItemReturnResult().isEmpty());
    }

    @Test
    public void messagingSettingInAnyCaseTakesTheMessagingRoute() throws Exception
    {
        int pending = pending().size();
        // Upper-case TRUE is enough to switch routes, which is the point of the test's name.
        technician.setFinalResultSendByJMS("TRUE");
        try
        {
            assertNull(send(ReturnsExample.finalResult("RT9")));
        }
        finally
        {
            // Reset in finally, because the technician is shared and later tests expect the web
            // service route.
            technician.setFinalResultSendByJMS(null);
        }
        // The message at the old count is the first one this test added to the pending list.
        assertEquals("RM_FINAL_THROUGH_MESSAGING_SERVICE", pending().get(pending).getMessageName());
    }

    @Test
    public void unknownResultCodeSendsNothing() throws Exception
    {
        RPIFinalResult result = ReturnsExample.finalResult("RT9");
        // Maybe is neither Approval nor Denial. The result neither reaches the server nor is
        // queued, which the unchanged pending count checks.
        result.getItemReturnResults().get(1).setReturnCode("Maybe");
        int pending = pending().size();

        assertNull(send(result));
        assertEquals(pending, pending().size());
    }

    @Test
    public void formatterTranslatesConnectorResponses() throws Exception
    {
        ReturnsResultFormatter formatter = new ReturnsResultFormatter();
        // A null answer from the connector gives null.
        assertNull(formatter.translateConnectorResponse(null));

        JAXWSWebServiceResponse delivered = new JAXWSWebServiceResponse(null);
        // A JAX-WS answer is wrapped so that its response is the very same object.
        assertSame(delivered, formatter.translateConnectorResponse(delivered).getResponse());

        // When the answer carries an exception, the formatter throws that same exception object,
        // which assertSame checks.
        WebServiceResponse failed = new WebServiceResponse();
        MessageException failure = new MessageException("no route", null);
        failed.setException(failure);
        try
        {
            formatter.translateConnectorResponse(failed);
            fail();
        }
        catch (MessageException e)
        {
            assertSame(failure, e);
        }
    }
}
