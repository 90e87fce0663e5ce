/*
 * Checks a prospective order. It sends the user ids, category, product and quantity to
 * ShoppingApi.validateShoppingOrder with the type validateShoppingOrder. The fields requested back
 * are an order id, the amount and the delivery charges, and the Result is unwrapped into that data
 * or an exception.
 */
package app.quaritec.usecase

import app.belmera.ShoppingApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.OrderDetailPayload
import com.renreren.model.ValidateShoppingOrder
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class ValidateShoppingOrderUseCase(
    private val repository: ShoppingApi,
    dispatcherProvider: DispatcherProvider
) :
    CoroutineUseCase<OrderDetailPayload, ValidateShoppingOrder>(dispatcherProvider) {

    override suspend fun execute(parameters: OrderDetailPayload): ValidateShoppingOrder {
        // No value here is quoted or escaped, so quantity 2 appears as quantity: 2.
        val variable =
            "(ma_user_id: ${parameters.mid}, userid: ${parameters.userId}, category_id: ${parameters.categoryId}, product_id: ${parameters.productId}, quantity: ${parameters.quantity})"
        val query = "{status, message, respcode, orderid, amount, delivery_charges}"
        val type = "validateShoppingOrder"
        val isForcedRefresh = true
        val payload = Payload(variable, query, type, isForcedRefresh)
        // Loading becomes an AppException, so callers receive either data or a thrown exception.
        return when (val result = repository.validateShoppingOrder(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
