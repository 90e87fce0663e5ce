/*
 * Places a shopping order. The PurchasePayload's ids, pin, order id, address id and contact
 * details become an argument string, which is combined with an orderHistory field selection and
 * the type purchaseShoppingOrder and sent through ShoppingApi.purchaseShoppingOrder. Each string
 * field is escaped and quoted, while mid, userId and addressId are inserted bare. The Result is
 * unwrapped into the order data or an exception.
 */
package app.quaritec.usecase

import app.belmera.ShoppingApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.PurchasePayload
import com.renreren.model.PurchaseShoppingOrder
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class PurchaseShoppingOrderUseCase(
    private val repository: ShoppingApi,
    dispatcherProvider: DispatcherProvider
) :
    CoroutineUseCase<PurchasePayload, PurchaseShoppingOrder>(dispatcherProvider) {

    override suspend fun execute(parameters: PurchasePayload): PurchaseShoppingOrder {
        // Escaping keeps a quote or backslash inside pin, name, phone or email from ending its
        // literal early, so a name of a"b is sent as name: "a\"b".
        val variable =
            "(ma_user_id: ${parameters.mid}, userid: ${parameters.userId}, pin: \"${escapeGraphQlString(parameters.pin)}\", orderid: \"${escapeGraphQlString(parameters.orderId)}\", address_id: ${parameters.addressId}, name: \"${escapeGraphQlString(parameters.name)}\", phone: \"${escapeGraphQlString(parameters.phone)}\", email: \"${escapeGraphQlString(parameters.email)}\")"
        val query =
            "{status, message, respcode, orderHistory{orderid, category, logo_url, product, quantity, amount, delivery_charges, current_status, virtual, name, email, phone, address, pincode, city, state, shipping_status}}"
        val type = "purchaseShoppingOrder"
        // The refresh flag is true here, as in ValidateShoppingOrderUseCase, while the category,
        // product, state and receipt use cases pass false.
        val isForcedRefresh = true
        val payload = Payload(variable, query, type, isForcedRefresh)
        return when (val result = repository.purchaseShoppingOrder(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Same escaping as in GetPurchasedOrderReceiptUseCase, and a null field becomes the quoted
     * text null.
     */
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
