/*
 * Sends return authorization requests to a returns management web service and forwards final
 * return results for delivery. For an authorization, domain request objects are converted into
 * JAXB documents, sent through a JAX-WS connector looked up by bean name, and the reply is
 * converted back into an RPIResponse. For a final result, the result is converted into a result
 * document, wrapped in a Message whose type picks messaging or web-service delivery, and passed as
 * a ConnectorValet to the local technician registered as "RemoteTT". The constructor creates the
 * JAXB marshaller and the object factories once, and every converter shares them; the connector is
 * opened at startup or, failing that, before the next send. Errors on both paths are logged
 * through handleException instead of being thrown to the caller.
 */
package oracle.retail.stores.posrmint;

import com.oracle.retail.client.integration.services.exception.v1.BusinessProblemDetail;
import com.oracle.retail.client.integration.services.exception.v1.ProblemDetailEntry;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.ItemReturnInfo;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.ItemTransactionInfo;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.MoreCustomerInfo;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.ObjectFactory;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.OriginalTender;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.PositiveId;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.RetAuthDesc;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.RetCustomerInfo;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.ReturnRequest;
import com.oracle.retail.integration.base.bo.retauthdesc.v1.TransactionId;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.ItemReturnResponse;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.RefundTenders;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.RetAuthResDesc;
import com.oracle.retail.integration.base.bo.retauthresdesc.v1.ReturnResponse;
import com.oracle.retail.integration.base.bo.retitemidentdesc.v1.RetItemIdentDesc;
import com.oracle.retail.integration.base.bo.retmsgextdesc.v1.ExtensionEntry;
import com.oracle.retail.integration.base.bo.retmsgextdesc.v1.RetMsgExtDesc;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.FinalResultCode;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.ItemReturnResult;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.OfflineRequest;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.OriginalTransactionID;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.OverrideInfo;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.RetResultDesc;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.ReturnResult;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.ReturnTender;
import com.oracle.retail.integration.base.bo.retresultdesc.v1.ReturnTransactionID;
import com.oracle.retail.integration.base.bo.retstorelangdesc.v1.RetStoreLangDesc;
import com.oracle.retail.integration.base.bo.rettendtypedesc.v1.RetTendTypeDesc;
import com.oracle.retail.integration.base.bo.transiddesc.v1.TransIdDesc;
import com.oracle.retail.rm.integration.services.returnsmgmtservice.v1.ValidationWSFaultException;

import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import oracle.retail.stores.commext.manager.ConnectorValet;
import oracle.retail.stores.commext.message.Message;
import oracle.retail.stores.commext.message.MessageException;
import oracle.retail.stores.commext.message.MessageIfc;
import oracle.retail.stores.commext.technician.data.RetailTransactionTechnician;
import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.common.jaxws.JAXWSWebServiceRequest;
import oracle.retail.stores.common.jaxws.JAXWSWebServiceResponse;
import oracle.retail.stores.common.jaxws.connector.JAXWSConnector;
import oracle.retail.stores.common.utility.StringEncryptionUtility;
import oracle.retail.stores.common.utility.Util;
import oracle.retail.stores.domain.DomainGateway;
import oracle.retail.stores.domain.manager.rm.RPIFinalResultIfc;
import oracle.retail.stores.domain.manager.rm.RPIItemResponse;
import oracle.retail.stores.domain.manager.rm.RPIItemReturnResult;
import oracle.retail.stores.domain.manager.rm.RPIMoreCustomerInfo;
import oracle.retail.stores.domain.manager.rm.RPIPositiveID;
import oracle.retail.stores.domain.manager.rm.RPIRequestIfc;
import oracle.retail.stores.domain.manager.rm.RPIResponse;
import oracle.retail.stores.domain.manager.rm.RPIResponseIfc;
import oracle.retail.stores.domain.manager.rm.RPIReturnItemInfo;
import oracle.retail.stores.domain.manager.rm.RPITechnicianIfc;
import oracle.retail.stores.domain.manager.rm.RPITenderType;
import oracle.retail.stores.domain.manager.rm.RPITransactionInfo;
import oracle.retail.stores.domain.manager.rm.RPIValet;
import oracle.retail.stores.foundation.tour.conduit.Dispatcher;
import oracle.retail.stores.foundation.tour.gate.ValetException;
import oracle.retail.stores.foundation.tour.manager.Technician;
import oracle.retail.stores.foundation.tour.manager.ValetIfc;
import oracle.retail.stores.foundation.utility.config.ConfigurationException;

import org.apache.log4j.Logger;

/**
 * A Technician that receives valets through the tour framework and carries out the
 * RPITechnicianIfc calls. It keeps the latest authorization response and the result holder in
 * fields, and receiveValet copies them onto each RPIValet it returns.
 */
public class RPITechnician extends Technician implements RPITechnicianIfc
{
    protected static final Logger logger =  Logger.getLogger(RPITechnician.class);

    private static final String RET_AUTH_JC = "com.oracle.retail.integration.base.bo.retauthdesc.v1";

    private static final String RET_AUTH_RES_JC = "com.oracle.retail.integration.base.bo.retauthresdesc.v1";

    private static final String RET_RESULT_JC = "com.oracle.retail.integration.base.bo.retresultdesc.v1";

    private static final String TENDER_JC = "com.oracle.retail.integration.base.bo.rettendtypedesc.v1";

    private static final String ITEM_JC = "com.oracle.retail.integration.base.bo.retitemidentdesc.v1";

    private static final String MSG_EXT_JC = "com.oracle.retail.integration.base.bo.retmsgextdesc.v1";

    private static final String STORE_LANG_JC = "com.oracle.retail.integration.base.bo.retstorelangdesc.v1";

    private static final String TRANS_JC = "com.oracle.retail.integration.base.bo.transiddesc.v1";

    /**
     * Colon-separated list of all eight generated packages, the form
     * JAXBContext.newInstance(String) accepts, so a single marshaller can serialize request,
     * response and result documents alike.
     */
    private static final String JAXB_CONTEXT = RET_AUTH_JC + ":" + RET_AUTH_RES_JC + ":"
            + RET_RESULT_JC + ":" + MSG_EXT_JC + ":" + STORE_LANG_JC + ":"
            + TRANS_JC + ":" + TENDER_JC + ":" + ITEM_JC;

    /**
     * Message type used when isByJMS() is true, so the receiving technician delivers the final
     * result through the messaging service.
     */
    private static final String RM_FINAL_THROUGH_MESSAGING_SERVICE = "RM_FINAL_THROUGH_MESSAGING_SERVICE";

    /**
     * Message type used whenever isByJMS() is false, which includes an unset flag, so web-service
     * delivery is the default route for final results.
     */
    private static final String RM_FINAL_THROUGH_WEB_SERVICE = "RM_FINAL_THROUGH_WEB_SERVICE";

    /**
     * Name under which the Dispatcher looks up the local RetailTransactionTechnician that performs
     * final-result delivery.
     */
    private static final String RETAIL_TRANSACTION_TECHNICIAN = "RemoteTT";

    // Classes for marshalling/unmarshalling of various docs
    private Marshaller marshaller;

    /**
     * Factory for the request-side types; the unqualified ObjectFactory import resolves to the
     * retauthdesc package, and the other factories are fully qualified to avoid the name clash.
     */
    private ObjectFactory reqObjFact;

    /**
     * Factory for the final-result document types, including ReturnResult, OfflineRequest,
     * OverrideInfo and the transaction id wrappers.
     */
    private com.oracle.retail.integration.base.bo.retresultdesc.v1.ObjectFactory returnResultDescObjFact;

    private com.oracle.retail.integration.base.bo.retmsgextdesc.v1.ObjectFactory msgExtObjFact;

    private com.oracle.retail.integration.base.bo.retstorelangdesc.v1.ObjectFactory storeLangObjFact;

    private com.oracle.retail.integration.base.bo.transiddesc.v1.ObjectFactory transIdObjFact;

    private com.oracle.retail.integration.base.bo.rettendtypedesc.v1.ObjectFactory tenderTypeDescObjFact;

    private com.oracle.retail.integration.base.bo.retitemidentdesc.v1.ObjectFactory itemIdentDescObjFact;

    // Returns Web Service details
    protected String returnsManagerServerName, returnsManagerServerPort, protocol;
    /**
     * Raw string read by isByJMS through Boolean.valueOf, so only "true" in any letter case
     * selects messaging delivery.
     */
    private String finalResultSendByJMS;
    private String webServiceUser  = null;
    /**
     * Holds the value that getWebServicePassword passes to StringEncryptionUtility.getCSFPassword,
     * not the password itself.
     */
    private String webServicePassword  = null;

    // Response holder
    private RPIResponseIfc rpiResponse;

    // Final result response holder
    private RPIFinalResultIfc rpiResult;

    // Final result holder instance
    RetailTransactionTechnician retailTransTech = null;
    
    // Returns connector
    private JAXWSConnector conn = null;

    /**
     * Constructs the object.
     */
    public RPITechnician()
    {
        setExport(true);

        // Sets the technician's name
        setName("ReturnsTechnician");
        // A JAXB setup failure is only logged, so the technician is still constructed but its
        // marshaller and factories stay null, and every converter below depends on them.
        try
        {
        	initializeJAXB();
        }   
    	catch (JAXBException ex)
        {
        	logger.error("Attempting to initialize JAXB - "+ ex);
        }
        catch (Exception e)
        {
            logger.error(e);
        }
    }

    /**
     * Looks up the returns management web service connector and opens it.
     *
     * @throws Exception on all exceptions
     */
    protected void init() throws Exception {
    	// The bean registered as "service_ReturnsManagementWS" must be a JAXWSConnector or the
    	// cast throws ClassCastException, which reaches the caller of init.
    	conn = (JAXWSConnector) BeanLocator.getServiceBean("service_ReturnsManagementWS");
    	conn.openConnector();
    }

    /**
     * Initializes the connector if it is not yet available.
     *
     * @throws Exception on all exceptions
     */
    private void initialize() throws Exception {
    	// Reopens when there is no connector yet or it has no service class, so an open that
    	// failed at startup is tried again before each authorization send.
    	if (conn == null || conn.getServiceClass() == null) {
    		init();
    	}
    }
    
    /**
     * Starts the technician up.
     * <P>
     *
     * @exception ConfigurationException thrown when there is a configuration
     *            error
     */
    @Override
    public void startUp() throws ConfigurationException
    {
        // Call super on Technician
        super.startUp();
        
        // The base Technician startup runs first; the connector open and the RemoteTT lookup come
        // after it.
        startUpRPITechnician();
    }

    public void startUpRPITechnician()
    {
        // Create a connector and connect to the auth service
        try
        {
            // If initialize throws, the RemoteTT lookup below is skipped and retailTransTech stays
            // null; sendReturnsFinalResult repeats the lookup in that case.
            initialize();
            retailTransTech = (RetailTransactionTechnician)Dispatcher.getDispatcher().getLocalTechnician(RETAIL_TRANSACTION_TECHNICIAN);
        }
        catch (Exception ex)
        {
            // The failure is logged at info level and not rethrown, so startUp completes even when
            // the returns service cannot be reached.
            logger.info("Exception while getting RemoteTT technician" + ex);
        }
    }
    
    /**
     * Shuts down the technician.
     */
    public void shutDown()
    {
        // Call super
        super.shutdown();

    }

    /**
     * Receives valets from forwarding tours, including itself. This method
     * generally causes the technician to take some action; for example the
     * technician may retrieve data from an external source or present a
     * graphical user interface.
     *
     * @param valet Contains data or other information from forwarding objects
     * @return Serializable results valet carrying results information
     * @exception ValetException Upon error
     */
    @Override
    public Serializable receiveValet(ValetIfc valet) throws ValetException
    {
        Serializable returnObject = null;

        try
        {
            // The base class dispatches the valet, which may call getReturnsResponse and so set
            // the rpiResponse field before it is copied below.
            returnObject = super.receiveValet(valet);

            // Set the response and result holder to RPIValet
            if (returnObject instanceof RPIValet)
            {
                ((RPIValet)returnObject).setResponse(rpiResponse);
                ((RPIValet)returnObject).setResult(rpiResult);
            }
        }
        catch(ValetException ve)
        {
            logger.error("ValetException captured at RPITechnician "+ ve);
            // The exception is logged here and then rethrown unchanged to the tour that sent the
            // valet.
            throw ve;
        }

        // Return the object
        return returnObject;
    }


    /**
     * Sends the return authorization request to the returns management web
     * service and converts the answer into an RPI response.
     */
	@SuppressWarnings("unchecked")
	public RPIResponseIfc getReturnsResponse(RPIRequestIfc rpiRequest) 
	{
        // Stays null if conversion or sending fails before a reply arrives.
        RetAuthResDesc returnAuthResultDesc = null;
        try 
        {
            // Conversion errors (JAXBException, DatatypeConfigurationException, or a
            // NullPointerException from a missing required field) end up in the catch below.
            RetAuthDesc returnAuthDesc = convertToReturnRequest(rpiRequest);
            // The document is marshalled only when debug logging is on, so normal runs avoid the
            // cost of building the XML string.
            if (logger.isDebugEnabled())
            {
                String requestXML = marshalXMLString(returnAuthDesc);
                logger.debug(requestXML);
            }
            logger.info("Start processing Return Request through webservice");
            // Called before every send so that a connector that failed to open at startup is
            // opened now; a failure here goes to handleException.
            initialize(); 		
            // formatConnectorMessage names the evaluateReturnRequest operation, and the
            // connector's output is cast straight to RetAuthResDesc.
            JAXWSWebServiceResponse resp = (JAXWSWebServiceResponse) conn.send(formatConnectorMessage(returnAuthDesc));
            returnAuthResultDesc = (RetAuthResDesc) resp.getOutput();
            if (logger.isDebugEnabled())
            {
                String responseXML = marshalXMLString(returnAuthResultDesc);
                logger.debug(responseXML);
            }
            // Stored in the field, not just returned, so receiveValet can later attach it to an
            // RPIValet.
            rpiResponse = convertToRPIResponse(returnAuthResultDesc.getReturnResponse());
            logger.info("End processing Return Request through webservice");
        } 
        catch (Exception e) 
        {
        	logger.error("Exception while processing return authorization message"+e);
            // After logging, the field is cleared so a failed call leaves no earlier response
            // behind; the caller and any later RPIValet both see null.
            handleException(e);
            rpiResponse = null;
        }
        return rpiResponse;
	}

    /**
     * Send the return final result. 
     */
    public void sendReturnsFinalResult(RPIFinalResultIfc finalResult) 
    {
    	try {
    		logger.info("start processing Return result" );
    		// convertToReturnResult handles JAXBException itself, so exceptions reaching the catch
    		// below are mostly runtime ones such as a null sequence number.
    		RetResultDesc returnResultDesc = convertToReturnResult(finalResult);
    		if (logger.isDebugEnabled())
    		{
    		    String resultXML = marshalXMLString(returnResultDesc);
    		    logger.debug(resultXML);
    		}
    		Message returnsMessage;		        		    
    		MessageIfc message = null;
            // The message type is the only difference between the two routes; the same result
            // document travels in both cases.
            if (isByJMS())
            {
            	returnsMessage = new Message(RM_FINAL_THROUGH_MESSAGING_SERVICE, returnResultDesc);
            }
            else //  Default sending through web service
            {
            	returnsMessage = new Message(RM_FINAL_THROUGH_WEB_SERVICE, returnResultDesc);            	
            }
            // Repeats the startup lookup when it was skipped or failed, so the first final result
            // after a failed startup still finds the technician.
            if (retailTransTech == null)
            {
                retailTransTech = (RetailTransactionTechnician)Dispatcher.getDispatcher().getLocalTechnician(RETAIL_TRANSACTION_TECHNICIAN);                                    
            }        
            // Delivery happens inside RemoteTT's receiveValet; this method does not inspect any
            // value that call returns.
            ConnectorValet valet = new ConnectorValet(returnsMessage);
            retailTransTech.receiveValet(valet);
    		logger.info("end processing Return result" );
	    }
    	catch (Exception e)
    	{
    		logger.error("Exception while processing final result messages"+e);
            handleException(e);
    	}
    }
    
    /**
     * Decides what to log from the immediate cause of the exception only. A validation fault logs
     * each problem description and each name/value entry of every business problem detail. A SOAP
     * fault logs its own nested cause. A connection problem is logged at error level with the
     * stack trace. Anything else is logged at info level.
     */
    private void handleException(Exception e)
    {
        Throwable cause = e.getCause();
        if(cause instanceof ValidationWSFaultException)
        {
            ValidationWSFaultException vfe = (ValidationWSFaultException)cause;
            List<BusinessProblemDetail> businessProblemDetails = vfe.getFaultInfo().getBusinessProblemDetail();
            Iterator<BusinessProblemDetail> iterator = businessProblemDetails.iterator();
            while (iterator.hasNext()){
            	BusinessProblemDetail bpd = iterator.next();
				List<String> problemDescriptions = bpd.getProblemDescription();
				Iterator<String> problemDescriptionIterator = problemDescriptions.iterator();
				while (problemDescriptionIterator.hasNext()){						
					logger.error("Validation WS Fault Exception " + problemDescriptionIterator.next());
				}
				List<ProblemDetailEntry> problemDetailEntries = bpd.getProblemDetailEntry();
				Iterator<ProblemDetailEntry> problemDetailIterator = problemDetailEntries.iterator();
				while(problemDetailIterator.hasNext()) {
					ProblemDetailEntry problemDetailEntry = problemDetailIterator.next();
					logger.error("Validation WS Fault Exception "+problemDetailEntry.getName()+"  " +problemDetailEntry.getValue());									
				}
			}
        }
        else if(cause instanceof SOAPFaultException)
        {
            SOAPFaultException sfe = (SOAPFaultException)cause;
            logger.error("SOAP Fault Exception"+ sfe.getCause());
        }
        else if(e.getCause() instanceof ConnectException || (e instanceof InvocationTargetException && e.getCause() != null &&
                String.valueOf(e.getCause().getLocalizedMessage()).contains("Connection refused")) || e.getCause() instanceof WebServiceException)
        {
            logger.error("Unable to communicate to the ReturnsManagement server.", e);
        }
        else
        {
            logger.info("Exception while processing return " + e);
        }
    }

    /**
     * Builds the final-result document. An empty or null ticket id marks an offline return: the
     * offline date is copied, and any original offline request is converted into a nested
     * RetAuthDesc. Otherwise only the ticket id is sent. A voided return carries no item results;
     * every other return gets one ItemReturnResult for each domain item result.
     */
    private RetResultDesc  convertToReturnResult(RPIFinalResultIfc rpiFinalResult)
    {
        ReturnResult finalResult = null;
    	try 
    	{
        	finalResult = returnResultDescObjFact.createReturnResult();
        	String ticketID = rpiFinalResult.getTicketID();
        	if(ticketID == null || ticketID.length() == 0) {
        		finalResult.setOfflineDate(rpiFinalResult.getOfflineDate());
        		if(rpiFinalResult.getOfflineRequest() != null) {
        			// convertToReturnAuthDesc catches its own JAXB and datatype errors, so an
        			// offline request that fails to convert still arrives here, possibly with a
        			// partial or null ReturnRequest.
        			RetAuthDesc returnAuthDesc = convertToReturnAuthDesc(rpiFinalResult.getOfflineRequest());
        			OfflineRequest offlineRequest = returnResultDescObjFact.createOfflineRequest();
        			offlineRequest.setRetAuthDesc(returnAuthDesc);
        			finalResult.setOfflineRequest(offlineRequest);
        		}
        	} else {
        		finalResult.setReturnTicketId(rpiFinalResult.getTicketID());
        	}
        	// getMessageExtension iterates the map, so a null extensions map throws
        	// NullPointerException; the JAXBException catch here does not catch it, and it reaches
        	// sendReturnsFinalResult's handler.
        	finalResult.setRetMsgExtDesc(getMessageExtension(rpiFinalResult.getMessageExtensions()));
        	TransIdDesc trxIDDesc  = transIdObjFact.createTransIdDesc();		
        	ReturnTransactionID trxID =  returnResultDescObjFact.createReturnTransactionID();
     	
		    trxIDDesc.setBusinessDate(rpiFinalResult.getReturnBusinessDate());
		    trxIDDesc.setStoreId(rpiFinalResult.getReturnStoreID());
		    trxIDDesc.setWorkstationId(rpiFinalResult.getReturnWorkstationID());
		    // longValue() unboxes the sequence number, so a null return sequence number aborts the
		    // conversion with NullPointerException.
		    trxIDDesc.setSequenceNumber(rpiFinalResult.getReturnTxnSequenceNo().longValue());
		    trxID.setTransIdDesc(trxIDDesc);
		    
			finalResult.setReturnTransactionID(trxID);
			
			// The currency is always the base currency, whatever currency was tendered.
			finalResult.setCurrencyIsoCode(DomainGateway.getBaseCurrencyType().getCurrencyCode());
	   		
			// A voided return reports only the flag; its item results are not sent even when
			// present.
			if(rpiFinalResult.isReturnVoided()) {
				finalResult.setReturnVoided(true);
			}
			else {
				List<RPIItemReturnResult> itemReturnResults = rpiFinalResult.getItemReturnResults();		
				// A null or empty item list leaves the document with no ItemReturnResult entries.
				if((itemReturnResults != null) && (itemReturnResults.size() > 0))
				{
				    Iterator<RPIItemReturnResult> iter = itemReturnResults.iterator();
				    while(iter.hasNext())
				    {
				    	RPIItemReturnResult rpiItemReturnResult = iter.next();
				    	ItemReturnResult itemReturnResult =
				    		returnResultDescObjFact.createItemReturnResult();
				          	
				    	RetItemIdentDesc itemIdentifier  = itemIdentDescObjFact.createRetItemIdentDesc();
						itemIdentifier.setItemId(rpiItemReturnResult.getItemID());
						itemReturnResult.setRetItemIdentDesc(itemIdentifier);

						itemReturnResult.setRetMsgExtDesc(getMessageExtension(rpiItemReturnResult.getMessageExtensions()));
						
		    		    String code = rpiItemReturnResult.getReturnCode();
		    		    // A DENIAL code forces the returned quantity to zero: a denied item with
		    		    // quantity 2 is reported as 0 returned. Any other code, or no code, copies
		    		    // the domain quantity.
		    		    if (code != null && FinalResultCode.fromValue(code) == FinalResultCode.DENIAL)
		    		    {
		    		    	itemReturnResult.setQuantityReturned(BigDecimal.ZERO);
		    		    }
		    		    else
		    		    {
		    		    	itemReturnResult.setQuantityReturned(rpiItemReturnResult.getQuantity());
			    		}
		    		    // With a null code the final result code stays unset, while the quantity
		    		    // was still copied above.
		    		    if (code != null)
		    		    {
		    		    	itemReturnResult.setFinalResultCode(FinalResultCode.fromValue(code));
		    		    }
		    		    
							    		    
		    		    // Override info is attached only when an override was obtained, so
		    		    // overrideObtained is always true inside it.
		    		    if (rpiItemReturnResult.isOverrideObtained())
		    		    {
					       	OverrideInfo overrideInfo = returnResultDescObjFact.createOverrideInfo();
					       	overrideInfo.setManagerId(rpiItemReturnResult.getManagerID());
					       	overrideInfo.setOverrideObtained(rpiItemReturnResult.isOverrideObtained());
					       	overrideInfo.setTenderOverride(rpiItemReturnResult.isTenderOverride());
					    		       	itemReturnResult.setOverrideInfo(overrideInfo);
		    		    }

		    		    // The original transaction id is built only when a sequence number exists,
		    		    // because longValue() below needs it to be non-null.
		    		    if (rpiItemReturnResult.getOriginalTxnSequenceNo() != null) 
		    		    {
			    		    TransIdDesc origTrxIDDesc  = transIdObjFact.createTransIdDesc();		    	   
			        	    OriginalTransactionID origTrxID =  returnResultDescObjFact.createOriginalTransactionID();
			     	    
			        	    origTrxIDDesc.setBusinessDate(rpiItemReturnResult.getOriginalBusinessDate());
						    origTrxIDDesc.setStoreId(rpiItemReturnResult.getOriginalStoreID());
						    origTrxIDDesc.setWorkstationId(rpiItemReturnResult.getOriginalWorkstationID());
						    origTrxIDDesc.setSequenceNumber(rpiItemReturnResult.getOriginalTxnSequenceNo().longValue());
						    origTrxID.setTransIdDesc(origTrxIDDesc);
						    
			    		    itemReturnResult.setOriginalTransactionID(origTrxID);
		    		    }

		    		    // Refund tenders are attached before the item is added; an empty tender
		    		    // list leaves the item with no ReturnTender element.
		    		    setItemReturnTenders(itemReturnResult, rpiItemReturnResult);  	    	    	
				    	finalResult.getItemReturnResult().add(itemReturnResult);
				    }
				}
			}
    	}
    	catch (JAXBException e) 
    	{
    		// After a JAXBException the partly filled result, or null if creating it failed, is
    		// still wrapped and returned.
    		logger.error(e);		
		}
    	RetResultDesc returnResultDesc = returnResultDescObjFact.createRetResultDesc();
    	returnResultDesc.setReturnResult(finalResult);
		return returnResultDesc;
    }   
    
	
    // Sets the refund tenders to an Item Return result
	private void setItemReturnTenders(ItemReturnResult itemReturnResult, RPIItemReturnResult rpiItemReturnResult) throws JAXBException
	{
		List<RPITenderType> tenderTypes = rpiItemReturnResult.getReturnTenderTypes();
		if(tenderTypes.size() > 0)
		{
	    	ReturnTender returnTender = returnResultDescObjFact.createReturnTender();
	    	// Entries are added to the list returned by the getter; in JAXB-generated classes that
	    	// is the live list, so no setter call is needed.
	    	List<RetTendTypeDesc> tenderTypeList = returnTender.getRetTendTypeDesc();
	    	Iterator<RPITenderType> iter = tenderTypes.iterator();
	    	while(iter.hasNext())
	    	{
	    		RPITenderType rpiTenderType = iter.next();
	   	    	RetTendTypeDesc tenderType = tenderTypeDescObjFact.createRetTendTypeDesc();		    	    
	    	    tenderType.setType(rpiTenderType.getType());
	    	    tenderType.setAmount(rpiTenderType.getAmount());
	    	    tenderType.setCardNumber(rpiTenderType.getCardNumber());
	    	    tenderTypeList.add(tenderType);
	    	}
	    	itemReturnResult.setReturnTender(returnTender);
    	}
	}	
    
	/**
	 * Builds the authorization request sent to the web service. The return date is stamped with
	 * the current time, the currency is the base currency, and each domain return item becomes one
	 * ItemReturnInfo. Conversion exceptions are not caught here; they propagate to
	 * getReturnsResponse.
	 */
	private RetAuthDesc convertToReturnRequest(RPIRequestIfc rpiRequest) throws JAXBException, DatatypeConfigurationException 
	{

		ReturnRequest request = reqObjFact.createReturnRequest();
		      
		request.setEmployeeId(rpiRequest.getEmployeeID());

		request.setReturnStoreId(rpiRequest.getReturnStoreID());
		request.setReturnWorkstationId(rpiRequest.getReturnWorkstationID());
		request.setReturnBusinessDate(rpiRequest.getReturnBusinessDate());

		// Return date
		Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        
        request.setReturnDate(cal);

        request.setTransactionType(rpiRequest.getTransactionType());

        // Currency ISO code
        request.setCurrencyIsoCode(DomainGateway.getBaseCurrencyType().getCurrencyCode());

        RetStoreLangDesc returnStoreLangDesc = storeLangObjFact.createRetStoreLangDesc();		
		returnStoreLangDesc.setStoreLocale(rpiRequest.getStoreLocale());
		returnStoreLangDesc.setOperatorLocale(rpiRequest.getOperatorLocale());
		returnStoreLangDesc.setReceiptLocale(rpiRequest.getReceiptLocale());

		request.setRetStoreLangDesc(returnStoreLangDesc);

		request.setCustomerType(rpiRequest.getCustomerType());
		// An empty extensions map yields an empty RetMsgExtDesc element, not a missing one.
		request.setRetMsgExtDesc(getMessageExtension(rpiRequest.getMessageExtensions()));

		if(rpiRequest.getPositiveID() != null)
		{
			PositiveId positiveId = getPositiveId(rpiRequest.getPositiveID());
			request.setPositiveId(positiveId);
		}
		
		// Customer details go out only when a non-empty last name exists; the offline conversion
		// below checks only for a non-null object.
		if(rpiRequest.getMoreCustomerInfo() != null && !Util.isEmpty(rpiRequest.getMoreCustomerInfo().getLastName()))
		{
			MoreCustomerInfo moreCustomerInfo = getMoreCustomerInfo(rpiRequest.getMoreCustomerInfo());
			request.setMoreCustomerInfo(moreCustomerInfo);
		}

		// A null item list throws NullPointerException; an empty list sends a request with no
		// items.
		List<RPIReturnItemInfo> rpiReturnItemList = rpiRequest.getReturnItemList();
		Iterator<RPIReturnItemInfo> iter = rpiReturnItemList.iterator();
		while(iter.hasNext())
		{
			RPIReturnItemInfo rpiReturnItem = iter.next();
			ItemReturnInfo itemReturnInfo = getItemReturnInfo(rpiReturnItem);
			request.getItemReturnInfo().add(itemReturnInfo);		
		}

		RetAuthDesc returnAuthDesc = reqObjFact.createRetAuthDesc();
		returnAuthDesc.setReturnRequest(request);
		return returnAuthDesc;
	}

	
	/**
	 * Produces one ExtensionEntry per map key with its mapped value. Order follows HashMap
	 * iteration, which is unspecified, so entry order can vary between runs. An empty map gives an
	 * empty, non-null RetMsgExtDesc.
	 */
	private RetMsgExtDesc getMessageExtension(HashMap<String, String> messageExtensions)
	{
		RetMsgExtDesc messageExtension = msgExtObjFact.createRetMsgExtDesc();
		Set<String> keySet = messageExtensions.keySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator.hasNext())
		{
			String key = iterator.next();
			String value = messageExtensions.get(key);
			ExtensionEntry extensionEntry = msgExtObjFact.createExtensionEntry();
			extensionEntry.setName(key);
			extensionEntry.setValue(value);
			messageExtension.getExtensionEntry().add(extensionEntry);
		}
		return messageExtension;
	}


	/**
     * Creates and returns a RetAuthDesc built from the RPIRequest.
     * 
     * @param rpiRequest
     * @return RetAuthDesc containing the converted request
     */
    private RetAuthDesc convertToReturnAuthDesc(RPIRequestIfc rpiRequest) 
    {
    	ReturnRequest returnRequest = null;
        try 
        {
        	returnRequest = reqObjFact.createReturnRequest();
        	returnRequest.setEmployeeId(rpiRequest.getEmployeeID());
        	// Currency ISO code
            returnRequest.setCurrencyIsoCode(DomainGateway.getBaseCurrencyType().getCurrencyCode());

            RetStoreLangDesc returnStoreLangDesc = storeLangObjFact.createRetStoreLangDesc();		
    		returnStoreLangDesc.setStoreLocale(rpiRequest.getStoreLocale());
    		returnStoreLangDesc.setOperatorLocale(rpiRequest.getOperatorLocale());
    		returnStoreLangDesc.setReceiptLocale(rpiRequest.getReceiptLocale());
    		
    		returnRequest.setRetStoreLangDesc(returnStoreLangDesc);
    		
        	returnRequest.setReturnStoreId(rpiRequest.getReturnStoreID());
        	returnRequest.setReturnWorkstationId(rpiRequest.getReturnWorkstationID());
        	returnRequest.setReturnBusinessDate(rpiRequest.getReturnBusinessDate());
            // Return date
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            // The date is the time the final result is converted, not the time of the original
            // offline request.
            returnRequest.setReturnDate(cal);
            returnRequest.setTransactionType(rpiRequest.getTransactionType());
            returnRequest.setRetMsgExtDesc(getMessageExtension(rpiRequest.getMessageExtensions()));
        	returnRequest.setCustomerType(rpiRequest.getCustomerType());
        	
            if(rpiRequest.getPositiveID() != null)
            {
    			PositiveId positiveId = getPositiveId(rpiRequest.getPositiveID());
    			returnRequest.setPositiveId(positiveId);
    		}
            
            // A non-null customer info object is sent even with an empty last name;
            // getMoreCustomerInfo then fills several fields with "-".
            if(rpiRequest.getMoreCustomerInfo() != null)
            {
            	MoreCustomerInfo moreCustomerInfo = getMoreCustomerInfo(rpiRequest.getMoreCustomerInfo());	
                returnRequest.setMoreCustomerInfo(moreCustomerInfo);
    		}
            else
            {
                // The empty RetCustomerInfo is set only when more-customer info is absent, so
                // exactly one of the two customer elements is present.
                RetCustomerInfo retCustomerInfo = reqObjFact.createRetCustomerInfo();
                returnRequest.setRetCustomerInfo(retCustomerInfo);
            }
            List<RPIReturnItemInfo> rpiReturnItemList = rpiRequest.getReturnItemList();
            Iterator<RPIReturnItemInfo> iter = rpiReturnItemList.iterator();
            while(iter.hasNext())
            {
    		    RPIReturnItemInfo rpiReturnItem = iter.next();
    		    ItemReturnInfo itemReturnInfo = getItemReturnInfo(rpiReturnItem);
    		    returnRequest.getItemReturnInfo().add(itemReturnInfo);		    	 
            }
        } 
        catch (JAXBException e)
        {
	        logger.error(e);
		} catch (DatatypeConfigurationException e) {
			logger.error(e);
		} 
        RetAuthDesc returnAuthDesc = reqObjFact.createRetAuthDesc();
    	returnAuthDesc.setReturnRequest(returnRequest);
    	return returnAuthDesc;
    }

	/**
	 * Copies id, type, issuer country and state, issue date and expiration. A null input returns
	 * an empty PositiveId rather than null, though both callers already check for null.
	 */
	private PositiveId getPositiveId(RPIPositiveID rpiPositiveID) throws JAXBException, DatatypeConfigurationException 
	{
		PositiveId positiveId = reqObjFact.createPositiveId();
		if(rpiPositiveID != null)
		{
			positiveId.setId(rpiPositiveID.getPositiveID());
			positiveId.setType(rpiPositiveID.getType());
			positiveId.setIssuerCountry(rpiPositiveID.getIssuerCountry());
			positiveId.setIssuerState(rpiPositiveID.getIssuerState());
			positiveId.setIssued(rpiPositiveID.getIssueDate());
			positiveId.setExpiration(rpiPositiveID.getExpiration());
		}
		return positiveId;
	}

	/**
	 * Returns null for null input. Otherwise a blank first name, including one made only of
	 * spaces, is replaced by the last name. Address1, city, state, postal code and country fall
	 * back to "-" when empty; address2, birth date and telephone are copied as they are.
	 */
	private MoreCustomerInfo getMoreCustomerInfo(RPIMoreCustomerInfo rpiMoreCustomerInfo) throws JAXBException 
	{
		MoreCustomerInfo moreCustomerInfo = null;
		if(rpiMoreCustomerInfo != null)
		{
			moreCustomerInfo = reqObjFact.createMoreCustomerInfo();
			// trim() makes a whitespace-only first name count as missing; the city and other
			// checks below only test length, so a value of spaces is kept.
			if (rpiMoreCustomerInfo.getFirstName() == null || rpiMoreCustomerInfo.getFirstName().trim().isEmpty())
			{
				moreCustomerInfo.setFirstName(rpiMoreCustomerInfo.getLastName());
			}
			else
			{
				moreCustomerInfo.setFirstName(rpiMoreCustomerInfo.getFirstName());
			}
			moreCustomerInfo.setLastName(rpiMoreCustomerInfo.getLastName());
			moreCustomerInfo.setAddress1(rpiMoreCustomerInfo.getAddress1());
			moreCustomerInfo.setAddress2(rpiMoreCustomerInfo.getAddress2());
			moreCustomerInfo.setBirthDate(rpiMoreCustomerInfo.getBirthDate());
			moreCustomerInfo.setCity(rpiMoreCustomerInfo.getCity());
			moreCustomerInfo.setCountry(rpiMoreCustomerInfo.getCountry());
			moreCustomerInfo.setPostalCode(rpiMoreCustomerInfo.getPostalCode());
			moreCustomerInfo.setState(rpiMoreCustomerInfo.getState());
			moreCustomerInfo.setTelephoneLocalNumber(rpiMoreCustomerInfo.getTelephoneLocalNumber());
 
			
			// Empty address fields are filled with a "-" placeholder
			if ((moreCustomerInfo.getAddress1() == null) || (moreCustomerInfo.getAddress1().length() == 0))
	    	{
				moreCustomerInfo.setAddress1("-");
	    	}
	    	if ((moreCustomerInfo.getCity() == null) || (moreCustomerInfo.getCity().length() == 0))
	    	{
	    		moreCustomerInfo.setCity("-");
	    	}
	    	
	    	if ((moreCustomerInfo.getState() == null) || (moreCustomerInfo.getState().length() == 0))
	    	{
	    		moreCustomerInfo.setState("-");
	    	}
	    	
	    	if ((moreCustomerInfo.getPostalCode() == null) || (moreCustomerInfo.getPostalCode().length() == 0))
	    	{
	    		moreCustomerInfo.setPostalCode("-");
	    	}
	    	
	    	if ((moreCustomerInfo.getCountry() == null) || (moreCustomerInfo.getCountry().length() == 0))
	    	{
	    		moreCustomerInfo.setCountry("-");
	    	}
		}
		return moreCustomerInfo;
	}

	
	/**
	 * Converts one domain return item into request form: quantity, prices, reason, manual-entry
	 * flag, optional condition, extensions, original-transaction details, original tenders and
	 * item identity. isManuallyEntered() and getReceipted() are unboxed, so a null value for
	 * either throws NullPointerException.
	 */
	private ItemReturnInfo getItemReturnInfo(RPIReturnItemInfo rpiReturnItem) throws JAXBException, DatatypeConfigurationException 
	{
		ItemReturnInfo itemReturnInfo = reqObjFact.createItemReturnInfo();
		itemReturnInfo.setQuantity(rpiReturnItem.getQuantity());
		itemReturnInfo.setRequestedAdjustedPrice(rpiReturnItem.getRequestedAdjusterPrice());
		itemReturnInfo.setReturnReason(rpiReturnItem.getReturnReason());
		itemReturnInfo.setAmountPaidPerUnit(rpiReturnItem.getAmountPaidPerUnit());
		itemReturnInfo.setManuallyEntered(rpiReturnItem.isManuallyEntered().booleanValue());
		// The condition is set only when non-empty, so an empty string does not produce an empty
		// element.
		if(!Util.isEmpty(rpiReturnItem.getItemCondition()))
		{
			itemReturnInfo.setItemCondition(rpiReturnItem.getItemCondition());
		}
		itemReturnInfo.setRetMsgExtDesc(getMessageExtension(rpiReturnItem.getMessageExtensions()));
		
		ItemTransactionInfo itemTrxInfo = reqObjFact.createItemTransactionInfo();		
		itemTrxInfo.setReceipted(rpiReturnItem.getReceipted().booleanValue());
		
		RPITransactionInfo rpiOriginalTransactionInfo = rpiReturnItem.getOriginalTransactionInfo();
		if(rpiOriginalTransactionInfo != null)
		{
			itemTrxInfo.setFound(rpiOriginalTransactionInfo.isFound());
			itemTrxInfo.setValidAtPointOfReturn(rpiOriginalTransactionInfo.isValidAtPointofReturn());
		    itemTrxInfo.setPurchaseDate(rpiOriginalTransactionInfo.getPurchaseDate());
		    itemTrxInfo.setGiftReceipt(rpiOriginalTransactionInfo.isGiftReceipt());
		}
		else
		{
			itemTrxInfo.setFound(false);
			itemTrxInfo.setValidAtPointOfReturn(true);
		}
		if(rpiOriginalTransactionInfo != null)
		{
		    TransIdDesc trxIDDesc  = transIdObjFact.createTransIdDesc();		    	   
		    TransactionId trxID =  reqObjFact.createTransactionId();
	     	
		    trxIDDesc.setStoreId(rpiOriginalTransactionInfo.getStoreID());
		    trxIDDesc.setWorkstationId(rpiOriginalTransactionInfo.getWorkstationID());
		    // A null original sequence number aborts the conversion here with
		    // NullPointerException.
		    trxIDDesc.setSequenceNumber(rpiOriginalTransactionInfo.getSequenceNumber().longValue());
		    trxIDDesc.setBusinessDate(rpiOriginalTransactionInfo.getBusinessDate());
		    trxID.setTransIdDesc(trxIDDesc);
		    itemTrxInfo.setTransactionId(trxID);
		    itemTrxInfo.setRetMsgExtDesc(getMessageExtension(rpiOriginalTransactionInfo.getMessageExtensions()));
		}
	    // An OriginalTender is always attached; without original transaction info its tender list
	    // is simply empty.
	    OriginalTender originalTender = reqObjFact.createOriginalTender();
	    List<RetTendTypeDesc> listTenderTypes = originalTender.getRetTendTypeDesc();
	    if(rpiOriginalTransactionInfo != null)
	    {
		    Iterator<RPITenderType> rpiTenderTypesIter = rpiOriginalTransactionInfo.getTenderTypes().iterator();
		    while(rpiTenderTypesIter.hasNext())
		    {		    		    	
		    	RPITenderType rpiTenderType = rpiTenderTypesIter.next();										    	    
			    RetTendTypeDesc tenderType = tenderTypeDescObjFact.createRetTendTypeDesc();
			    tenderType.setType(rpiTenderType.getType());
			    tenderType.setAmount(rpiTenderType.getAmount());
			    tenderType.setCardNumber(rpiTenderType.getCardNumber());
			    listTenderTypes.add(tenderType);
		    }
	    }
		itemTrxInfo.setOriginalTender(originalTender);
		
		itemReturnInfo.setItemTransactionInfo(itemTrxInfo);

		// Set item identification details
		RetItemIdentDesc returnItemIdentDesc = itemIdentDescObjFact.createRetItemIdentDesc();
		returnItemIdentDesc.setItemId(rpiReturnItem.getItemID());
		returnItemIdentDesc.setItemType(rpiReturnItem.getItemType());
		
		itemReturnInfo.setRetItemIdentDesc(returnItemIdentDesc);

		return itemReturnInfo;
	}

	/**
	 * Converts the service reply into the domain response. Receipt message texts are taken from
	 * the receipt-locale field of the store-language description, and become "" when no
	 * description is present. Each ItemReturnResponse becomes one RPIItemResponse, in reply order.
	 */
	private RPIResponseIfc convertToRPIResponse(ReturnResponse returnResponse)
	{
        List<ItemReturnResponse> itemReturnList = returnResponse.getItemReturnResponse();
        String messageDescription = returnResponse.getReceiptMessageDesc() != null ? returnResponse.getReceiptMessageDesc().getRetStoreLangDesc().getReceiptLocale(): "";
        Integer messageNumber = returnResponse.getReceiptMessageNumber();
        // getResponseApproveDenyCode() is dereferenced without a check, so a reply missing it
        // throws NullPointerException, which getReturnsResponse catches and turns into a null
        // response.
        String responseApproveDenyCode = returnResponse.getResponseApproveDenyCode().value();
        String ticketID = returnResponse.getReturnTicketId();
        RPIResponse rpiResponse = new RPIResponse();
        rpiResponse.setApproveDenyCode(responseApproveDenyCode);
        rpiResponse.setReceiptMessageDescription(messageDescription);
        if (messageNumber != null)
        {
            // The Integer becomes a BigInteger through its decimal text, for example 42 becomes
            // "42" and then BigInteger 42; a missing number leaves the field unset.
            rpiResponse.setReceiptMessageNumber(new BigInteger(String.valueOf(messageNumber.intValue())));
        }
        rpiResponse.setTicketID(ticketID);
        
        Iterator<ItemReturnResponse> iter = itemReturnList.iterator();
		List<RPIItemResponse> rpiItemRefundResponse = new ArrayList<RPIItemResponse>();
		while(iter.hasNext())
		{
			ItemReturnResponse itemResponse = iter.next();
			
			String approveDenyCode = itemResponse.getApproveDenyCode().toString();
			BigDecimal approvedQuantity = itemResponse.getApprovedQuantity();
			String itemDispositionCode = itemResponse.getItemDispositionCode();
			RetItemIdentDesc itemIdentifier = itemResponse.getRetItemIdentDesc();
			String receiptMessageDescription = itemResponse.getReceiptMessageDesc() != null ? itemResponse.getReceiptMessageDesc().getRetStoreLangDesc().getReceiptLocale(): "";
			Integer receiptMessageNumber = itemResponse.getReceiptMessageNumber();
			int responseCode = itemResponse.getResponseCode();
			// The response description comes from the operator locale of the short description;
			// every element in this chain must be present or the conversion fails.
			String responseDescription = itemResponse.getResponseDescription().getShortResponseDesc().getRetStoreLangDesc().getOperatorLocale();
			BigDecimal restockingFee = itemResponse.getRestockingFee();
		    List<RPITenderType> rpiTenderTypes = getRPITenderTypes(itemResponse.getRefundTenders());
			String itemID = itemIdentifier.getItemId();
			RPIItemResponse rpiItemResponse = new RPIItemResponse();
			rpiItemResponse.setApproveDenyCode(approveDenyCode);
			rpiItemResponse.setApprovedQuantity(approvedQuantity);
			rpiItemResponse.setItemID(itemID);
			rpiItemResponse.setItemDescriptionCode(itemDispositionCode);
			rpiItemResponse.setReceiptMessageDescription(receiptMessageDescription);
			if (receiptMessageNumber != null)
			{
				rpiItemResponse.setReceiptMessageNumber(new BigInteger(String.valueOf(receiptMessageNumber)));
			}
			rpiItemResponse.setRefundTenderTypes(rpiTenderTypes);
			// The numeric response code is passed on as text, for example 0 becomes "0".
			rpiItemResponse.setResponseCode(String.valueOf(responseCode));
			rpiItemResponse.setResponseDescription(responseDescription);
			rpiItemResponse.setRestockingFee(restockingFee);
			rpiItemRefundResponse.add(rpiItemResponse);
		}
		
		rpiResponse.setItemRefundResponse(rpiItemRefundResponse);		
        return rpiResponse;
	}

	
    /**
     * Copies the type, amount and card number of each refund tender into a new list; an empty
     * RefundTenders gives an empty list, and a null one throws NullPointerException.
     */
    private List<RPITenderType> getRPITenderTypes(RefundTenders refundTenders) {       	    			
    	List<RPITenderType> rpiTenderTypes = new ArrayList<RPITenderType>();
    	List<RetTendTypeDesc> list = refundTenders.getRetTendTypeDesc();
    	Iterator<RetTendTypeDesc> tenderTypesIter = list.iterator();
    	while(tenderTypesIter.hasNext())
    	{
    		RetTendTypeDesc tenderType = tenderTypesIter.next();
		    RPITenderType rpiTenderType = new RPITenderType();
		    rpiTenderType.setType(tenderType.getType());
		    rpiTenderType.setAmount(tenderType.getAmount());
		    rpiTenderType.setCardNumber(tenderType.getCardNumber());
		    rpiTenderTypes.add(rpiTenderType);
    	}
	    return rpiTenderTypes;
	}


	@SuppressWarnings("rawtypes")
    private String getRPIItemID(List<JAXBElement<String>> itemIdentifiers) 
    {
		String itemID = "";
	    for (JAXBElement<String> itemId : itemIdentifiers)
	    {	    	
		    itemID = itemId.getValue();
	    }	        
	    return itemID;
	}    


    /**
     * Creates contexts etc., for JAXB objects.
     *
     */
    public void initializeJAXB() throws JAXBException
    {
        // The context covers all eight packages, so one marshaller handles every document type
        // this class logs.
        JAXBContext jaxbContext = JAXBContext.newInstance(JAXB_CONTEXT);
        // Get the marshaller
        marshaller = jaxbContext.createMarshaller();    
        // Set the marshaller to produce formated xml
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
               
        // Get the JAXBElement factories
        reqObjFact = new ObjectFactory();
        returnResultDescObjFact = new com.oracle.retail.integration.base.bo.retresultdesc.v1.ObjectFactory();
        storeLangObjFact = new com.oracle.retail.integration.base.bo.retstorelangdesc.v1.ObjectFactory();
        msgExtObjFact =  new com.oracle.retail.integration.base.bo.retmsgextdesc.v1.ObjectFactory();
        transIdObjFact = new com.oracle.retail.integration.base.bo.transiddesc.v1.ObjectFactory();
        tenderTypeDescObjFact = new com.oracle.retail.integration.base.bo.rettendtypedesc.v1.ObjectFactory();
        itemIdentDescObjFact = new com.oracle.retail.integration.base.bo.retitemidentdesc.v1.ObjectFactory();
    }	
    
    
    /**
	 * This method marshal the object to its XML representation and return it as a
	 * String
	 * 
	 * @param object the object to be marshalled
	 * @return String the mashalled XML string
	 */
	private String marshalXMLString(Object object) {

		StringWriter writer = new StringWriter();
		try {
			marshaller.marshal(object, writer);
			return writer.toString();
		}
		catch (JAXBException e) {
			logger.error("Unable to marshal object into XML String " + object, e);
		}
		return null;
	}
	
	// Getters and setters
	
	public String getReturnsManagerServerName() {
		return returnsManagerServerName;
	}


	public void setReturnsManagerServerName(String returnsManagerServerName) {
		this.returnsManagerServerName = returnsManagerServerName;
	}


	public String getReturnsManagerServerPort() {
		return returnsManagerServerPort;
	}


	public void setReturnsManagerServerPort(String returnsManagerServerPort) {
		this.returnsManagerServerPort = returnsManagerServerPort;
	}


	public boolean isByJMS() {
		// Boolean.valueOf(String) is true only for "true" ignoring case: "TRUE" gives true, while
		// "yes", "1" and null give false.
		return Boolean.valueOf(finalResultSendByJMS);
	}


	public void setFinalResultSendByJMS(String finalResultSendByJMS) {
		this.finalResultSendByJMS = finalResultSendByJMS;
	}

	public String getProtocol() {
		return protocol;
	}


	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}	
	
	  /**
     * Returns the user web service password. 
     * 
     * @return  char array representing the password
     */
    @SuppressWarnings("unused")
	private char[] getWebServicePassword() 
    {
        StringEncryptionUtility util = new StringEncryptionUtility();
        return util.getCSFPassword(webServicePassword);
    }

    /**
     * Sets the user web service password.
     * @param webServicePassword
     */
    public void setWebServicePassword(String webServicePassword) 
    {
        this.webServicePassword = webServicePassword;
    }

    /**
     * Returns the user web service user name
     * @return the web service user name
     */
    public String getWebServiceUser() 
    {
        return webServiceUser;
    }

    /**
     * Sets the user web service user name
     * @param webServiceUser
     */
    public void setWebServiceUser(String webServiceUser) 
    {
        this.webServiceUser = webServiceUser;
    }

    /**
     * Describes the web-service call for JAXWSConnector: operation evaluateReturnRequest, one
     * parameter of type RetAuthDesc, and the document itself as both the only argument and the
     * request source. The parameter-type and argument arrays must stay the same length and in the
     * same order.
     */
    public Serializable formatConnectorMessage(RetAuthDesc returnAuthDesc) throws MessageException  
    {
        JAXWSWebServiceRequest request = new JAXWSWebServiceRequest();
        request.setOperationMethodName("evaluateReturnRequest");
        
        Class<?>[] parameterTypes =
        	   new Class<?>[] {RetAuthDesc.class};
  
        request.setOperationMethodParameterTypes(parameterTypes);
  
        Serializable[] args =
        	   new Serializable[] {returnAuthDesc};
  
        request.setOperationMethodArguments(args);
        request.setSource(returnAuthDesc);
        
        return request;
    }

}
