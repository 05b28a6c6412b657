/*
 * Stand-in for the returns server. It computes each answer from the request: receipted items are
 * approved with their original tenders, the others denied. It keeps what it received, so the host
 * start and the tests can read it.
 */
package com.oracle.retail.rm.integration.services.returnsmgmtservice.v1;

import com.oracle.retail.client.integration.services.exception.v1.BusinessProblemDetail;
import com.oracle.retail.client.integration.services.exception.v1.ProblemDetailEntry;
import com.oracle.retail.client.integration.services.exception.v1.ValidationWSFault;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.ItemReturnInfo;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.RetAuthDesc;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.ReturnRequest;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.ApproveDenyCode;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.ItemReturnResponse;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.ReceiptMessageDesc;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.RefundTenders;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.ResponseDescription;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.RetAuthResDesc;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.ReturnResponse;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.ShortResponseDesc;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.RetResultDesc;
import com.oracle.retail.integration.base.bo.retstorelangdesc.v1.RetStoreLangDesc;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jws.WebService;

import oracle.retail.stores.common.utility.Util;

@WebService(endpointInterface = "com.oracle.retail.rm.integration.services.returnsmgmtservice.v1.ReturnsMgmtService",
        targetNamespace = "urn:returnsmgmtservice:v1", serviceName = "ReturnsMgmtService")
public class ReturnsMgmtServiceImpl implements ReturnsMgmtService
{
    private final AtomicInteger lastTicket = new AtomicInteger();

    private final List<RetAuthDesc> requests = new CopyOnWriteArrayList<RetAuthDesc>();

    private final List<RetResultDesc> results = new CopyOnWriteArrayList<RetResultDesc>();

    public List<RetAuthDesc> getRequests() { return requests; }

    public List<RetResultDesc> getResults() { return results; }

    public RetAuthResDesc evaluateReturnRequest(RetAuthDesc retAuthDesc) throws ValidationWSFaultException
    {
        requests.add(retAuthDesc);
        ReturnRequest request = retAuthDesc.getReturnRequest();
        if (Util.isEmpty(request.getEmployeeId()))
        {
            throw fault("An employee id is required", "employeeId", request.getEmployeeId());
        }
        if (request.getItemReturnInfo().isEmpty())
        {
            throw fault("At least one item is required", "itemReturnInfo", "0");
        }
        ReturnResponse response = new ReturnResponse();
        response.setReturnTicketId("RT" + lastTicket.incrementAndGet());
        response.setResponseApproveDenyCode(ApproveDenyCode.DENIAL);
        for (ItemReturnInfo item : request.getItemReturnInfo())
        {
            boolean approved = item.getItemTransactionInfo().isReceipted();
            ItemReturnResponse itemResponse = new ItemReturnResponse();
            itemResponse.setRetItemIdentDesc(item.getRetItemIdentDesc());
            itemResponse.setApproveDenyCode((approved ? ApproveDenyCode.APPROVAL : ApproveDenyCode.DENIAL).value());
            itemResponse.setApprovedQuantity(approved ? item.getQuantity() : BigDecimal.ZERO);
            itemResponse.setResponseCode(approved ? 200 : 403);
            itemResponse.setRefundTenders(new RefundTenders());
            if (approved)
            {
                itemResponse.getRefundTenders().getRetTendTypeDesc().addAll(item.getItemTransactionInfo().getOriginalTender().getRetTendTypeDesc());
                response.setResponseApproveDenyCode(ApproveDenyCode.APPROVAL);
            }
            RetStoreLangDesc texts = new RetStoreLangDesc();
            texts.setOperatorLocale(approved ? "Receipted item approved" : "Denied: the item has no receipt");
            texts.setReceiptLocale("Item " + item.getRetItemIdentDesc().getItemId() + (approved ? " refunded" : " not refunded"));
            ShortResponseDesc shortDescription = new ShortResponseDesc();
            shortDescription.setRetStoreLangDesc(texts);
            itemResponse.setResponseDescription(new ResponseDescription());
            itemResponse.getResponseDescription().setShortResponseDesc(shortDescription);
            itemResponse.setReceiptMessageDesc(new ReceiptMessageDesc());
            itemResponse.getReceiptMessageDesc().setRetStoreLangDesc(texts);
            response.getItemReturnResponse().add(itemResponse);
        }
        RetAuthResDesc answer = new RetAuthResDesc();
        answer.setReturnResponse(response);
        return answer;
    }

    public void processFinalResult(RetResultDesc retResultDesc)
    {
        results.add(retResultDesc);
    }

    private static ValidationWSFaultException fault(String description, String field, String value)
    {
        ProblemDetailEntry entry = new ProblemDetailEntry();
        entry.setName(field);
        entry.setValue(value);
        BusinessProblemDetail detail = new BusinessProblemDetail();
        detail.getProblemDescription().add(description);
        detail.getProblemDetailEntry().add(entry);
        ValidationWSFault fault = new ValidationWSFault();
        fault.getBusinessProblemDetail().add(detail);
        return new ValidationWSFaultException(description, fault);
    }
}
