/*
 * Fetches the receipt for one purchased order. It builds an argument string, a fixed orderHistory
 * field selection and the type getShoppingOrderHistoryReceipt, wraps them in a Payload and passes
 * that to ShoppingApi.submitShoppingOrder. The order id is escaped and quoted, while the two user
 * ids are inserted as they are. The Result is then unwrapped, so callers get the order data or an
 * exception.
 */
package app.quaritec.usecase

import app.belmera.ShoppingApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.PurchaseShoppingOrder
import com.renreren.model.PurchasedOrderReceiptPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class GetPurchasedOrderReceiptUseCase(
    private val repository: ShoppingApi, dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<PurchasedOrderReceiptPayload, PurchaseShoppingOrder>(dispatcherProvider) {

    override suspend fun execute(parameters: PurchasedOrderReceiptPayload): PurchaseShoppingOrder {
        // Only orderid is quoted and escaped, so an order id of 12"3 is sent as orderid: "12\"3".
        val variable =
            "(ma_user_id:${parameters.mid},userid:${parameters.userId}, orderid: \"${escapeGraphQlString(parameters.orderId)}\")"
        val query =
            "{status, message, respcode, orderHistory{orderid, category, logo_url, product, quantity, amount, delivery_charges, current_status, virtual, name, email, phone, address, pincode, city, state, shipping_status, total_amount, transaction_date, partner_unique_id,awb_no,transaction_status}}"
        val type = "getShoppingOrderHistoryReceipt"
        val isForcedRefresh = false
        val payload = Payload(variable, query, type, isForcedRefresh)
        // Only Success yields a value. Error rethrows its own exception, and Loading is turned
        // into an AppException.
        return when (val result = repository.submitShoppingOrder(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    private fun escapeGraphQlString(value: Any?): String {
        val text = value.toString()
        val builder = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '"' -> builder.append("\\\"")
                '\\' -> builder.append("\\\\")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '\t' -> builder.append("\\t")
                else -> if (c < ' ') builder.append(String.format("\\u%04x", c.code)) else builder.append(c)
            }
        }
        return builder.toString()
    }
}
