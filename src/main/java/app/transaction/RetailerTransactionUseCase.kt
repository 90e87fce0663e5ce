/*
 * Builds a read-only query for one page of retailer transactions from the payload's filters, limit
 * and offset. It sends the query through TransactionApi.getRetailerTransactions and unwraps the
 * Result, rethrowing Error and turning Loading into an AppException. The dates pass through
 * quoted, while the ids and paging numbers are inserted raw.
 */
package app.transaction

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.transaction2.TransactionApi
import app.usecase.CoroutineUseCase
import com.renreren.model.RetailerTransactions
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class RetailerTransactionUseCase(
    private val repository: TransactionApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<RetailerTransactionPayload, RetailerTransactions>(dispatcherProvider) {

    override suspend fun execute(request: RetailerTransactionPayload): RetailerTransactions {
        val payload = request.let {
            // Offset 20 with limit 10 gives "limit:10,offset:20". A null id appears as bare null,
            // while null dates become "null" in quotes.
            Payload(
                query = "(userid:${it.userId},distributor_id:${it.distributorId}," +
                        "retailer_id:${it.retailerId},datefrom:${quoted(it.dateFrom)}," +
                        "dateto:${quoted(it.dateTo)},limit:${it.limit},offset:${it.offset})",
                response = "{status,respcode,message,nextFlag,retailerTransactionList{" +
                        "retailer_name,amount,orderid,addedon,credit_reversal_status}}",
                function = "retailerTransactionsApp",
                mutation = false
            )
        }
        return when (val result = repository.getRetailerTransactions(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    private fun quoted(value: Any?): String {
        val sb = StringBuilder("\"")
        for (c in value.toString()) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.append('"').toString()
    }
}
