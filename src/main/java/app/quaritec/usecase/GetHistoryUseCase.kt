/*
 * Fetches a page of purchase history through ShoppingApi, filtered by date range and optionally by
 * order id, and unwraps the Result into PurchasedHistory or a thrown exception. offset and limit
 * come from the payload, and the response selection includes nextFlag alongside the orderHistory
 * list.
 */
package app.quaritec.usecase

import app.belmera.ShoppingApi
import app.usecase.CoroutineUseCase
import com.renreren.model.PurchasedHistory
import com.renreren.model.PurchasedHistoryPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetHistoryUseCase(
    private val repository: ShoppingApi,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<PurchasedHistoryPayload, PurchasedHistory>(dispatcherProvider) {
    override suspend fun execute(payload: PurchasedHistoryPayload): PurchasedHistory {
        // Dates and order id are escaped and quoted. The orderid argument is added only when
        // orderId is non-null and non-empty, so "" and null both omit it, and isMobile is always
        // sent as true.
        val query = Payload(
            ("(ma_user_id:" + payload.mid + ",userid:" + payload.userId + "," +
                    "fromDate: \"" + payload.dateFrom.escaped() + "\",toDate: \"" + payload.dateTo.escaped() + "\"," +
                    (if (payload.orderId?.isNotEmpty() == true) "orderid: \"" + payload.orderId.escaped() + "\"," else "") +
                    "offset:" + payload.offset + ",limit:" + payload.limit + ",isMobile:true)"),
            "{status, message, respcode,nextFlag, orderHistory{orderid, category, product, quantity,total_amount, transaction_date,transaction_status}}",
            "getShoppingOrderHistory",
            false
        )
        return when (val result = repository.fetchPurchasedHistory(query)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}

// Escapes backslashes and double quotes so the value stays inside its quoted query argument
private fun String?.escaped(): String? = this?.replace("\\", "\\\\")?.replace("\"", "\\\"")
