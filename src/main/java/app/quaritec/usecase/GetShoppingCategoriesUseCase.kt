/*
 * Requests the shopping category list for a user. The pair's first value goes to ma_user_id and
 * its second to userid, and a fixed category field selection and the type getShoppingCategories go
 * into a Payload. The Result from fetchQuaritecCategory is unwrapped into the category data or a
 * thrown exception.
 */
package app.quaritec.usecase

import app.belmera.ShoppingApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.QuaritecCategory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class GetShoppingCategoriesUseCase(
    private val repository: ShoppingApi, dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, QuaritecCategory>(dispatcherProvider) {

    override suspend fun execute(parameters: Pair<Int, Int>): QuaritecCategory {
        // Both ids are Ints, so they are inserted without quotes or escaping: the pair (5, 9)
        // gives (ma_user_id:5,userid:9).
        val variable = "(ma_user_id:${parameters.first},userid:${parameters.second})"
        val query =
            "{status,message,respcode,categories{category_id, bg_url, logo_url, name, title, sub_title, description, price, discounted_price}}"
        val type = "getShoppingCategories"
        val isForcedRefresh = false
        val payload = Payload(variable, query, type, isForcedRefresh)
        return when (val result = repository.fetchQuaritecCategory(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
