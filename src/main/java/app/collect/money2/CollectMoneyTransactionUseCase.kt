/*
 * Sends a collect-money request built from a GenerateOrderPayload and returns the parsed response.
 * execute writes the argument text inline and routes most fields through quoteValue, so quotes and
 * control characters inside values cannot break the quoted literals. It then wraps that text in a
 * Payload, calls the repository's doCollectMoneyTransaction, and turns the returned Result into
 * either a value or a thrown exception.
 */
package app.collect.money2

import app.collectmoney.CollectMoneyRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.CollectMoneyTransactionResponse
import com.renreren.model.GenerateOrderPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class CollectMoneyTransactionUseCase(
    private val repository: CollectMoneyRepository,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<GenerateOrderPayload, CollectMoneyTransactionResponse>(dispatcherProvider) {
    override suspend fun execute(params: GenerateOrderPayload): CollectMoneyTransactionResponse {
        with(params) {
            // callType is lowercased before it is quoted, so COLLECT is sent as collect.
            val callTypeName = callType.lowercase()
            // mid, userId and amount are inserted bare, while every other field is wrapped in
            // double quotes after escaping; the keys written here make up the whole argument list
            // sent as query.
            val input =
                "(ma_user_id:${mid},userid:$userId,aggregator_order_id:\"${quoteValue(orderId)}\",amount: " +
                        "$amount," +"version:\"${quoteValue(version)}\",tid:\"${quoteValue(tid)}\",customer_mobile:\"${quoteValue(contactNo)}\"," +
                        "buyer_vpa:\"${quoteValue(buyerVpa)}\",ref_url:" + " \"${quoteValue(refUrl)}\"," + "mer_dom:\"${quoteValue(merDom)}\","+
                        "surcharge_amount: \"${quoteValue(surchargeAmount)}\"," + "customvar:\"${quoteValue(customvar)}\",customer_email:" +
                        " \"${quoteValue(email)}\",call_type:\"${quoteValue(callTypeName)}\")"
            // response lists the fields requested back, and mutation = true marks the call to
            // doCollectMoneyTransaction as a mutation.
            val payload = Payload(
                query = input,
                response = "{status,message,respcode,invoice_number,payment_url,barcode_string}",
                function = "doCollectMoneyTransaction",
                mutation = true
            )
            // Error rethrows the repository's own exception, Loading is treated as a failure with
            // a generic AppException, and only Success yields data.
            return when (val result = repository.doCollectMoneyTransaction(payload)) {
                is Result.Error -> throw result.exception
                is Result.Loading -> throw AppException("Something went wrong")
                is Result.Success -> result.data
            }
        }
    }

    /**
     * Escapes text for use inside a double-quoted literal; a null value becomes the text null,
     * since Kotlin's Any?.toString() returns that.
     */
    private fun quoteValue(value: Any?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }
}
