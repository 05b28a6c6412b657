/*
 * Runs one return end to end inside one JVM. It publishes a ReturnsMgmtServiceImpl as a JAX-WS
 * endpoint and registers a connector to it under the bean name service_ReturnsManagementWS. It
 * puts a RetailTransactionTechnician, with a web service route for final results, on the
 * Dispatcher beside the RPITechnician. main asks the technician to authorize request(), builds
 * finalResult() with the ticket it got back (marked offline when there was no response), sends
 * that through the same technician, then prints what the server recorded and what is still pending
 * in RemoteTT. The tests also use technician() and startHost(), so their steps and order are
 * shared with the tests.
 */
package oracle.retail.stores.posrmint.example;

import com.oracle.retail.integration.base.bo.retresultdesc.v1.ItemReturnResult;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.RetResultDesc;
import com.oracle.retail.rm.integration.services.returnsmgmtservice.v1.ReturnsMgmtService;
import com.oracle.retail.rm.integration.services.returnsmgmtservice.v1.ReturnsMgmtServiceImpl;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

import javax.xml.ws.Endpoint;

import oracle.retail.stores.commext.message.MessageIfc;
import oracle.retail.stores.commext.technician.data.RetailTransactionTechnician;
import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.common.jaxws.connector.JAXWSConnector;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.manager.rm.RPIFinalResult;
import oracle.retail.stores.domain.manager.rm.RPIItemResponse;
import oracle.retail.stores.domain.manager.rm.RPIItemReturnResult;
import oracle.retail.stores.domain.manager.rm.RPIMoreCustomerInfo;
import oracle.retail.stores.domain.manager.rm.RPIRequest;
import oracle.retail.stores.domain.manager.rm.RPIResponseIfc;
import oracle.retail.stores.domain.manager.rm.RPIReturnItemInfo;
import oracle.retail.stores.domain.manager.rm.RPITenderType;
import oracle.retail.stores.domain.manager.rm.RPITransactionInfo;
import oracle.retail.stores.domain.manager.rm.RPIValet;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.utility.config.ConfigurationException;
import oracle.retail.stores.posrmint.RPITechnician;
import oracle.retail.stores.posrmint.formatter.ReturnsResultFormatter;

import org.apache.log4j.BasicConfigurator;

/**
 * The example start. It does the host's part and no more: it publishes the returns server
 * stand-in on this machine, wires and starts the technicians as the host does, and sends one
 * return and its final result through them.
 */
public class ReturnsExample
{
    /**
     * @return the returns technician, set to reach the returns server on this machine at the port
     */
    public static RPITechnician technician(String port)
    {
        // Protocol, server name and port are the three parts startHost joins into the published
        // address, so the technician and the endpoint point at the same place.
        RPITechnician technician = new RPITechnician();
        technician.setProtocol("http");
        technician.setReturnsManagerServerName("localhost");
        technician.setReturnsManagerServerPort(port);
        return technician;
    }

    /**
     * Sets the base currency, publishes the server at the technician's address, registers the
     * returns connector, gives RemoteTT its web service route for final results, and adds and
     * starts RemoteTT and the technician.
     *
     * @return the published endpoint
     */
    public static Endpoint startHost(RPITechnician technician, ReturnsMgmtServiceImpl server) throws ConfigurationException
    {
        // The base currency is set before anything is sent; the tests expect USD as the currency
        // ISO code in both the request and the final result the server receives.
        DomainGateway.setBaseCurrencyType(Currency.getInstance(Locale.US));
        String address = technician.getProtocol() + "://" + technician.getReturnsManagerServerName() + ":"
                + technician.getReturnsManagerServerPort() + "/ReturnsMgmtService";
        // Publishing starts serving the given implementation at that address; the returned
        // endpoint has to be stopped to free the port, which main and HostedTest do.
        Endpoint endpoint = Endpoint.publish(address, server);
        // The connector targets the same address, and every call made through the technicians goes
        // through it.
        JAXWSConnector connector = new JAXWSConnector(ReturnsMgmtService.class.getName(), address);
        // ReturnAuthorizationTest replaces the bean under this name, and later restores it, to
        // route authorization for a newly started technician through another connector.
        BeanLocator.addServiceBean("service_ReturnsManagementWS", connector);
        RetailTransactionTechnician remoteTT = new RetailTransactionTechnician();
        // Final results sent under the message name RM_FINAL_THROUGH_WEB_SERVICE go to the same
        // connector, and ReturnsResultFormatter turns the connector's answer into a response.
        // FinalResultTest shows that when finalResultSendByJMS is set, the result goes out as
        // RM_FINAL_THROUGH_MESSAGING_SERVICE instead and stays pending in RemoteTT.
        remoteTT.addRoute("RM_FINAL_THROUGH_WEB_SERVICE", new ReturnsResultFormatter(), connector);
        // Both technicians are registered with the Dispatcher, which is how main and
        // FinalResultTest later find RemoteTT with getLocalTechnician, and both are started before
        // any valet is sent.
        Dispatcher.getDispatcher().addTechnician(remoteTT);
        Dispatcher.getDispatcher().addTechnician(technician);
        remoteTT.startUp();
        technician.startUp();
        return endpoint;
    }

    /**
     * A return of two items: one receipted, paid in cash, with its original sale; one without a
     * receipt. The customer gave a last name only.
     */
    public static RPIRequest request()
    {
        RPIRequest request = new RPIRequest();
        request.setEmployeeID("E100");
        request.setReturnStoreID("04241");
        request.setReturnWorkstationID("129");
        request.setReturnBusinessDate(Calendar.getInstance());
        request.setTransactionType("Return");
        request.setStoreLocale("en_US");
        request.setOperatorLocale("en_US");
        request.setReceiptLocale("en_US");
        request.setCustomerType("Individual");
        RPIMoreCustomerInfo customer = new RPIMoreCustomerInfo();
        // The first name is a single space. ReturnAuthorizationTest expects the server to receive
        // Smith as the first name and - as the first address line, so blank customer fields are
        // filled in on the way out.
        customer.setFirstName(" ");
        customer.setLastName("Smith");
        customer.setCity("Austin");
        request.setMoreCustomerInfo(customer);

        // The original sale is marked found and valid at the point of return and has one cash
        // tender of 19.99. The server approves an item only when it is receipted, and then refunds
        // that item's original tenders.
        RPITransactionInfo sale = new RPITransactionInfo();
        sale.setFound(true);
        sale.setValidAtPointofReturn(true);
        sale.setPurchaseDate(Calendar.getInstance());
        sale.setStoreID("04241");
        sale.setWorkstationID("127");
        // 42 is the original transaction's sequence number that the tests read back on both the
        // request and the final result.
        sale.setSequenceNumber(Long.valueOf(42));
        sale.setBusinessDate(Calendar.getInstance());
        sale.getTenderTypes().add(tender("Cash", "19.99"));
        // Item 1001 has a receipt, this sale and quantity 1. Item 1002 has no receipt, no sale and
        // quantity 2, so the server denies it.
        request.getReturnItemList().add(item("1001", "1", true, sale));
        request.getReturnItemList().add(item("1002", "2", false, null));
        return request;
    }

    /**
     * The final result of the example's return under the ticket: the receipted item approved with
     * its tender and original sale, the other denied.
     */
    public static RPIFinalResult finalResult(String ticketID)
    {
        RPIFinalResult result = new RPIFinalResult();
        // ticketID may be null, which main passes when no authorization response came back;
        // FinalResultTest shows the server then receives no ticket id.
        result.setTicketID(ticketID);
        result.setReturnStoreID("04241");
        result.setReturnWorkstationID("129");
        // 77 is the return transaction's sequence number that main prints and FinalResultTest
        // checks.
        result.setReturnTxnSequenceNo(Long.valueOf(77));
        result.setReturnBusinessDate(Calendar.getInstance());
        RPIItemReturnResult approved = itemResult("1001", "Approval", "1");
        approved.setOriginalStoreID("04241");
        approved.setOriginalWorkstationID("127");
        approved.setOriginalTxnSequenceNo(Long.valueOf(42));
        approved.setOriginalBusinessDate(Calendar.getInstance());
        approved.getReturnTenderTypes().add(tender("Cash", "19.99"));
        result.getItemReturnResults().add(approved);
        // The denied item keeps quantity 2 here, yet FinalResultTest expects it to reach the
        // server with a quantity returned of zero.
        result.getItemReturnResults().add(itemResult("1002", "Denial", "2"));
        return result;
    }

    /**
     * The quantity text goes through BigDecimal, so "1" has scale 0 and equals new BigDecimal("1")
     * in the tests' assertions.
     */
    static RPIItemReturnResult itemResult(String itemID, String returnCode, String quantity)
    {
        RPIItemReturnResult item = new RPIItemReturnResult();
        item.setItemID(itemID);
        item.setReturnCode(returnCode);
        item.setQuantity(new BigDecimal(quantity));
        return item;
    }

    /**
     * Every item has the same price and paid amount of 19.99 and the reason Defective.
     * manuallyEntered is always the opposite of receipted, so an item without a receipt counts as
     * keyed in.
     */
    static RPIReturnItemInfo item(String itemID, String quantity, boolean receipted, RPITransactionInfo sale)
    {
        RPIReturnItemInfo item = new RPIReturnItemInfo();
        item.setItemID(itemID);
        item.setItemType("Stock");
        item.setQuantity(new BigDecimal(quantity));
        item.setRequestedAdjusterPrice(new BigDecimal("19.99"));
        item.setAmountPaidPerUnit(new BigDecimal("19.99"));
        item.setReturnReason("Defective");
        item.setManuallyEntered(Boolean.valueOf(!receipted));
        item.setReceipted(Boolean.valueOf(receipted));
        item.setOriginalTransactionInfo(sale);
        return item;
    }

    static RPITenderType tender(String type, String amount)
    {
        RPITenderType tender = new RPITenderType();
        tender.setType(type);
        tender.setAmount(new BigDecimal(amount));
        tender.setCardNumber("");
        return tender;
    }

    public static void main(String[] args) throws Exception
    {
        // Sends log4j output to the console, where a failed authorization's reasons can be read.
        BasicConfigurator.configure();
        // The port comes from the returnsManagerServerPort system property and is 8089 when that
        // is unset.
        RPITechnician technician = technician(System.getProperty("returnsManagerServerPort", "8089"));
        // The property may be unset, giving null. FinalResultTest shows that a value of TRUE, in
        // any case, sends the final result the messaging way, where it stays pending instead of
        // reaching the server.
        technician.setFinalResultSendByJMS(System.getProperty("finalResultSendByJMS"));
        ReturnsMgmtServiceImpl server = new ReturnsMgmtServiceImpl();
        Endpoint endpoint = startHost(technician, server);
        try
        {
            RPIRequest request = request();
            // receiveValet hands back the valet with the response filled in.
            // ReturnAuthorizationTest shows the response is null after a validation fault, an
            // unreachable server or a failed send.
            RPIResponseIfc response = ((RPIValet)technician.receiveValet(new RPIValet(request))).getResponse();
            // The final result is built in both cases; with no response its ticket id is null.
            RPIFinalResult result = finalResult(response == null ? null : response.getTicketID());
            if (response == null)
            {
                System.out.println("The return was not authorized; the log tells why. Its final result goes offline.");
                // Without a ticket, the final result carries the time and the whole request;
                // FinalResultTest shows the server receives both.
                result.setOfflineDate(Calendar.getInstance());
                result.setOfflineRequest(request);
            }
            else
            {
                printResponse(response);
            }
            // What the valet returns here is not used; what arrived is read back from the server's
            // own list instead.
            technician.receiveValet(new RPIValet(result));
            // The server keeps every final result it received, so this run lists zero or one: zero
            // when the messaging setting sent the result elsewhere.
            for (RetResultDesc received : server.getResults())
            {
                // A null ticket id marks the offline case built above.
                String ticketID = received.getReturnResult().getReturnTicketId();
                System.out.println("The server received the final result of " + (ticketID == null ? "an offline return" : "ticket " + ticketID)
                        + ", return transaction " + received.getReturnResult().getReturnTransactionID().getTransIdDesc().getSequenceNumber()
                        + ", currency " + received.getReturnResult().getCurrencyIsoCode());
                for (ItemReturnResult item : received.getReturnResult().getItemReturnResult())
                {
                    System.out.println("  item " + item.getRetItemIdentDesc().getItemId() + ": " + item.getFinalResultCode().value()
                            + ", quantity returned " + item.getQuantityReturned());
                }
            }
            // A final result sent the messaging way shows up in this list, as FinalResultTest
            // checks.
            RetailTransactionTechnician remoteTT = (RetailTransactionTechnician)Dispatcher.getDispatcher().getLocalTechnician("RemoteTT");
            for (MessageIfc pending : remoteTT.getPendingMessages())
            {
                System.out.println("Pending in RemoteTT: " + pending.getMessageName());
            }
        }
        finally
        {
            // This runs even when a step above throws, so the port is released and the technician
            // shut down in every case.
            endpoint.stop();
            technician.shutDown();
        }
    }

    /**
     * Each tender is added with a leading space and the whole text is trimmed, so a cash tender of
     * 19.99 and a check of 5.00 print as [Cash 19.99 Check 5.00].
     */
    private static void printResponse(RPIResponseIfc response)
    {
        System.out.println("Ticket " + response.getTicketID() + ": " + response.getApproveDenyCode());
        for (RPIItemResponse item : response.getItemRefundResponse())
        {
            StringBuilder tenders = new StringBuilder();
            for (RPITenderType tender : item.getRefundTenderTypes())
            {
                tenders.append(' ').append(tender.getType()).append(' ').append(tender.getAmount());
            }
            System.out.println("  item " + item.getItemID() + ": " + item.getApproveDenyCode() + " " + item.getResponseCode()
                    + ", approved quantity " + item.getApprovedQuantity() + ", refund tenders [" + tenders.toString().trim()
                    + "], " + item.getResponseDescription());
        }
    }
}
