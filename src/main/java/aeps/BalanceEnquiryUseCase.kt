/*
 * Runs a balance-enquiry transaction. The payload's fields are written as a parenthesized list of
 * key:value pairs and wrapped in a Payload that names the doAepsTransaction mutation and the
 * fields to return. That Payload is sent through AepsService.enquireBalance. On success, the
 * response's data string is Base64-decoded and parsed into BalanceEnquiryData, which is attached
 * to the returned response. An empty data field, an error result or a loading result each end in
 * an exception.
 */
package aeps

import android.util.Base64

import app.usecase.CoroutineUseCase

import com.renreren.model.aeps.BalanceEnquiryData
import com.renreren.model.aeps.BalanceEnquiryResp
import com.renreren.model.aeps.DoTransactionPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

import com.google.gson.Gson

import aeps.service.AepsService

import com.google.gson.reflect.TypeToken

/**
 * UseCase for Balance Enquiry transaction.
 */
class BalanceEnquiryUseCase(
    private val repository: AepsService,
    private val gson: Gson,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DoTransactionPayload, BalanceEnquiryResp>(dispatcher) {

    override suspend fun execute(params: DoTransactionPayload): BalanceEnquiryResp {
        // The two ids go in bare, and every other value is quoted. Only remarks, customerName,
        // captureResponse, requestRemarks, email and bankName pass through quoteSafe. The rest are
        // inserted exactly as their text appears, with null written as the text null. The keys
        // mobile_number and mobileNumber are filled from mobileNumber and mobileNumberOne.
        val requestString = buildString {
            append("(")
            append("ma_user_id:${params.maUserId},")
            append("userid:${params.userid},")
            append("remarks:\"${quoteSafe(params.remarks)}\",")
            append("mobile_number:\"${params.mobileNumber}\",")
            append("customer_name:\"${quoteSafe(params.customerName)}\",")
            append("customer_aadhaar:\"${params.customerAadhaar}\",")
            append("captureResponse:\"${quoteSafe(params.captureResponse ?: "")}\",")
            append("cardnumberORUID:\"${params.cardnumberORUID ?: ""}\",")
            append("languageCode:\"${params.languageCode}\",")
            append("latitude:\"${params.latitude}\",")
            append("longitude:\"${params.longitude}\",")
            append("mobileNumber:\"${params.mobileNumberOne}\",")
            append("paymentType:\"${params.paymentType}\",")
            append("requestRemarks:\"${quoteSafe(params.requestRemarks)}\",")
            append("timestamp:\"${params.timestamp}\",")
            append("aggregator_order_id:\"${params.aggregatorOrderId}\",")
            append("transactionType:\"${params.transactionType}\",")
            append("merchantUserName:\"${params.merchantUserName}\",")
            append("merchantPin:\"${params.merchantPin}\",")
            append("subMerchantId:\"${params.subMerchantId}\",")
            append("call_type:\"${params.callType}\",")
            append("email:\"${quoteSafe(params.email)}\",")
            append("bank_name:\"${quoteSafe(params.bankName)}\",")
            append("privatekey:\"${params.privatekey}\",")
            append("checksum:\"${params.checksum}\",")
            // Newlines are stripped from merDom. A null merDom yields the text null inside the
            // quotes.
            append("mer_dom:\"${params.merDom?.replace("\n" , "")}\"")
            append(")")
        }

        // Only status, message, respcode and data are requested; data is decoded below as Base64
        // JSON.
        val requestedFields = "{status,message,respcode,data}"
        
        val payload = Payload(
            query = requestString,
            response = requestedFields,
            function = "doAepsTransaction",
            mutation = true
        )

        return when (val result = repository.enquireBalance(payload)) {
            is Result.Success -> {
                
                // A null or empty data string counts as failure, and the server's message becomes
                // the exception text.
                if (result.data.data.isNullOrEmpty()){
                    throw AppException(result.data.message)
                }else{
                    result.data.data?.let {
                        // Flag 0 is Base64.DEFAULT. Bad Base64 or bad JSON throws out of execute.
                        // The parsed value is stored on the response object, which is what callers
                        // receive.
                        val decodedData = String(Base64.decode(it, 0))
                        val balanceData = gson.fromJson<BalanceEnquiryData>(decodedData, BalanceEnquiryDataType().type) as BalanceEnquiryData
                        result.data.balanceData = balanceData
                    }
                    result.data
                }
            }
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * The subclass keeps the generic type so Gson can build a BalanceEnquiryData.
     */
    private class BalanceEnquiryDataType : TypeToken<BalanceEnquiryData>()

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
     * doubled again. For example, a\b"c becomes a\\b\"c, and null becomes null.
     */
    private fun quoteSafe(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"")
}
