/*
 * Runs an AEPS cash withdrawal. execute writes every field of DoTransactionPayload into one
 * argument list for the doAepsTransaction query, pairs it with the response fields to select, and
 * sends it through AepsService.withdrawCash. Most string values go through escape, so quotes,
 * backslashes and line breaks inside them cannot end a quoted value early. The Result is then
 * unwrapped into the withdrawal response or thrown as an exception.
 */
package aeps

import aeps.service.AepsService
import app.usecase.CoroutineUseCase
import com.renreren.model.aeps.CashWithdrawalResp
import com.renreren.model.aeps.DoTransactionPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import com.google.gson.Gson as JsonMapper

class AepsCashWithdrawalUseCase(
    private val repository: AepsService,
    gson: JsonMapper,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<DoTransactionPayload, CashWithdrawalResp>(dispatcherProvider) {

    override suspend fun execute(payload: DoTransactionPayload): CashWithdrawalResp {
        // Argument list of the doAepsTransaction query; the amount is sent as both amount and transactionAmount
        val payload = StringBuilder().apply {
            // Inside this initializer, payload still names the DoTransactionPayload parameter,
            // because the new local is not in scope until its declaration completes.
            with(payload) {
                append("(ma_user_id:")
                // The two ids are appended bare, while every later value is wrapped in escaped
                // quotes.
                append(maUserId)
                append(",userid:")
                append(userid)
                append(",remarks:\"")
                append(escape(remarks))
                append("\",amount:\"")
                append(escape(amount))
                append("\",transactionAmount:\"")
                append(escape(amount))
                append("\",mobile_number:\"")
                append(escape(mobileNumber))
                append("\",customer_name:\"")
                append(escape(customerName))
                append("\",customer_aadhaar:\"")
                append(escape(customerAadhaar))
                append("\",captureResponse:\"")
                append(captureResponse ?: "")
                append("\",cardnumberORUID:\"")
                append(escape(cardnumberORUID ?: ""))
                append("\",languageCode:\"")
                append(escape(languageCode))
                append("\",latitude:\"")
                append(escape(latitude))
                append("\",longitude:\"")
                append(escape(longitude))
                append("\",mobileNumber:\"")
                append(escape(mobileNumberOne))
                append("\",paymentType:\"")
                append(escape(paymentType))
                append("\",requestRemarks:\"")
                append(escape(requestRemarks))
                append("\",timestamp:\"")
                append(escape(timestamp))
                append("\",")
                append("aggregator_order_id:\"${escape(aggregatorOrderId)}\",")
                append("transactionType:\"")
                append(escape(transactionType))
                append("\",merchantUserName:\"")
                append(escape(merchantUserName))
                append("\",merchantPin:\"")
                append(escape(merchantPin))
                append("\",subMerchantId:\"")
                append(escape(subMerchantId))
                append("\",call_type:\"")
                append(escape(callType))
                append("\",email:\"")
                append(escape(email))
                append("\",bank_name:\"")
                append(escape(bankName))
                append("\",privatekey:\"")
                append(escape(privatekey))
                append("\",checksum:\"")
                append(escape(checksum))
                append("\",mer_dom:\"")
                // Line breaks are removed from mer_dom instead of escaped. A null value becomes an
                // empty string rather than escape's text null.
                append(escape(merDom?.replace("\n", "") ?: ""))
                append("\"")
                // bank_code is added only when partnerBank is non-null and non-empty. It starts
                // with its own comma because the previous field has already closed its quote.
                append(
                    if (!partnerBank.isNullOrEmpty()) {
                        ",bank_code:\"${escape(partnerBank)}\""
                    } else ""
                )
                append(")")
            }
        }.run {
            Payload(
                this.toString(),
                "{status,respcode,message,customer_name,customer_mobile,customer_aadhaar,customer_virtualid,amount,aggregator_order_id,merchant_name,merchant_mobile,transaction_time,transaction_status,transaction_reason,bank_name,bank_balance,bank_rrn}",
                "doAepsTransaction",
                true
            )
        }
        return repository.withdrawCash(payload).let {
            // A Loading result has no response to return, so it is reported as a generic
            // AppException.
            when (it) {
                is Result.Success -> it.data
                is Result.Error -> throw (it.exception)
                is Result.Loading -> throw AppException("Something went wrong")
            }
        }
    }

    /**
     * Every value, including numbers, goes through toString, so a null field becomes the text
     * null. Backslashes are doubled first. For a"b the output is a\"b, but escaping quotes first
     * would turn that into a\\"b and leave the quote bare.
     */
    private fun escape(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
