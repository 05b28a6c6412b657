// Stand-in for the returns web service's contract.
package com.oracle.retail.rm.integration.services.returnsmgmtservice.v1;

import com.oracle.retail.integration.base.bo.retauthdesc.v1.RetAuthDesc;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.RetAuthResDesc;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.RetResultDesc;

import javax.jws.WebService;

@WebService(targetNamespace = "urn:returnsmgmtservice:v1")
public interface ReturnsMgmtService
{
    RetAuthResDesc evaluateReturnRequest(RetAuthDesc retAuthDesc) throws ValidationWSFaultException;

    void processFinalResult(RetResultDesc retResultDesc) throws ValidationWSFaultException;
}
