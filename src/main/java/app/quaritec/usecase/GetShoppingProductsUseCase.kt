/*
 * Loads the products of one category. It sends ma_user_id, userid and category_id from a
 * CategoryPayload, along with a fixed product field selection and the type getShoppingProducts, to
 * fetchQuaritecProduct, then unwraps the Result into product data or an exception.
 */
package app.quaritec.usecase

import app.belmera.ShoppingApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.QuaritecProduct
import com.renreren.model.CategoryPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class GetShoppingProductsUseCase(
    private val repository: ShoppingApi, dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CategoryPayload, QuaritecProduct>(dispatcherProvider) {

    override suspend fun execute(categoryPayload: CategoryPayload): QuaritecProduct {
        // All three values are inserted without quotes or escaping: mid 5, userId 9 and categoryId
        // 3 give (ma_user_id: 5, userid: 9, category_id: 3).
        val variable = "(ma_user_id: ${categoryPayload.mid}, userid: ${categoryPayload.userId}, category_id: ${categoryPayload.categoryId})"
        val query =
            "{status, message, respcode, products{product_id, title, description, virtual, price, discounted_price, min_quantity, max_quantity}}"
        val type = "getShoppingProducts"
        val isForcedRefresh = false
        val payload = Payload(variable, query, type, isForcedRefresh)
        // Error rethrows the repository's exception, and Loading carries no data, so it is turned
        // into an AppException.
        return when (val result = repository.fetchQuaritecProduct(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
