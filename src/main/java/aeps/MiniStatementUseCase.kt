/*
 * Runs a mini-statement transaction through the same doAepsTransaction mutation. Every quoted
 * payload value is escaped and written into a parenthesized key:value list, and a long set of
 * response fields, including the lastrecord sub-fields, is requested from
 * AepsService.fetchMiniStatement. On success, the lastrecord_unstructured text, when present, is
 * parsed as a JSON array of strings into unStructuredList. A parse failure is only printed, and
 * the response is still returned. Error and loading results end in an exception.
 */
package aeps

import app.usecase.CoroutineUseCase

import com.renreren.model.aeps.DoTransactionPayload
import com.renreren.model.aeps.MiniStatementResp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

import com.google.gson.Gson

import aeps.service.AepsService

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * UseCase for Mini Statement transaction.
 */
class MiniStatementUseCase(
    private val repository: AepsService,
    private val gson: Gson,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DoTransactionPayload, MiniStatementResp>(dispatcher) {

    override suspend fun execute(params: DoTransactionPayload): MiniStatementResp {
        // Unlike the balance enquiry, every quoted value here goes through escape, and only the
        // two ids stay bare. The keys mobile_number and mobileNumber come from mobileNumber and
        // mobileNumberOne.
        val requestString = buildString {
            append("(")
            append("ma_user_id:${params.maUserId},")
            append("userid:${params.userid},")
            append("remarks:\"${escape(params.remarks)}\",")
            append("mobile_number:\"${escape(params.mobileNumber)}\",")
            append("customer_name:\"${escape(params.customerName)}\",")
            append("customer_aadhaar:\"${escape(params.customerAadhaar)}\",")
            append("captureResponse:\"${escape(params.captureResponse ?: "")}\",")
            append("cardnumberORUID:\"${escape(params.cardnumberORUID ?: "")}\",")
            append("languageCode:\"${escape(params.languageCode)}\",")
            append("latitude:\"${escape(params.latitude)}\",")
            append("longitude:\"${escape(params.longitude)}\",")
            append("mobileNumber:\"${escape(params.mobileNumberOne)}\",")
            append("paymentType:\"${escape(params.paymentType)}\",")
            append("requestRemarks:\"${escape(params.requestRemarks)}\",")
            append("timestamp:\"${escape(params.timestamp)}\",")
            append("aggregator_order_id:\"${escape(params.aggregatorOrderId)}\",")
            append("transactionType:\"${escape(params.transactionType)}\",")
            append("merchantUserName:\"${escape(params.merchantUserName)}\",")
            append("merchantPin:\"${escape(params.merchantPin)}\",")
            append("subMerchantId:\"${escape(params.subMerchantId)}\",")
            append("call_type:\"${escape(params.callType)}\",")
            append("email:\"${escape(params.email)}\",")
            append("bank_name:\"${escape(params.bankName)}\",")
            append("privatekey:\"${escape(params.privatekey)}\",")
            append("checksum:\"${escape(params.checksum)}\",")
            // When merDom is null, escape receives null and emits the text null. Otherwise
            // newlines are removed before escaping.
            append("mer_dom:\"${escape(params.merDom?.replace("\n" , ""))}\"")
            append(")")
        }

        // The concatenated pieces form one brace-delimited selection.
        // lastrecord{Date,Mode,Type,Amount} asks for those four sub-fields of each record.
        val requestedFields = "{status,message,respcode,rrn,uidaiAuthCode,terminalId," +
                "orderid,bank_balance,customer_name,customer_mobile,customer_aadhaar," +
                "transaction_time,bank_name,structure_type,lastrecord_unstructured," +
                "lastrecord{Date,Mode,Type,Amount}}"

        val payload = Payload(
            query = requestString,
            response = requestedFields,
            function = "doAepsTransaction",
            mutation = true
        )

        return when (val result = repository.fetchMiniStatement(payload)) {
            is Result.Success -> {
                // Runs only when the unstructured text is non-null. For example, ["line1","line2"]
                // gives a two-element list, while text that is not an array leaves
                // unStructuredList unchanged.
                result.data.lastRecordUnstructured?.let {
                    try {
                        result.data.unStructuredList = gson.fromJson<ArrayList<String>>(it, UnstructuredListType().type) as ArrayList<String>
                    }catch (e : Exception ){
                      // The error is swallowed, so a malformed unstructured block never fails the
                      // whole statement; the structured fields are still returned.
                      e.printStackTrace()
                    }
                }
                result.data
            }
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Same escaping as the balance enquiry: backslashes first, then quotes, so x"y becomes x\"y. A
     * null value becomes the text null.
     */
    private fun escape(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * The subclass captures ArrayList<String>, so Gson yields a list of strings rather than a raw
     * list.
     */
    private class UnstructuredListType : TypeToken<ArrayList<String>>()
}
