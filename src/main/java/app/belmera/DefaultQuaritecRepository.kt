/*
 * Sends each shopping request to the remote data source and hands back only the inner data of the
 * response. Each method passes its payload to one matching call on the api2.ShoppingApi data
 * source, wrapped in the inherited execute helper. It then turns that helper's outcome into a
 * Result. Errors are not returned as Result.Error; they are thrown, so callers must catch
 * exceptions rather than match on the result. The methods keep no state besides the data source
 * and need no call order.
 */
package app.belmera

import api2.RemoteRepository
import api2.ShoppingApi
import app.belmera.ShoppingApi as QuaritecRepository
import com.renreren.model.AddAddress
import com.renreren.model.QuaritecCategory
import com.renreren.model.QuaritecProduct
import com.renreren.model.GetShoppingAddress
import com.renreren.model.GetShoppingState
import com.renreren.model.PurchaseShoppingOrder
import com.renreren.model.PurchasedHistory
import com.renreren.model.ValidateShoppingOrder
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import app.interceptor.CoroutineContextHolder

/**
 * Implements app.belmera.ShoppingApi, imported under the alias QuaritecRepository, which is a
 * different type from the api2.ShoppingApi held as dataSource; cr is passed straight to the
 * RemoteRepository constructor.
 */
class DefaultQuaritecRepository(
    private val dataSource: ShoppingApi, cr: CoroutineContextHolder
) : QuaritecRepository, RemoteRepository(cr) {
    override suspend fun fetchShoppingAddress(payload: Payload): Result<GetShoppingAddress> {
        // On success, result.data is the raw response from the data source, and only its own data
        // field is rewrapped, so callers never see the outer envelope; an Error rethrows its
        // carried exception unchanged.
        return when (val result = execute { dataSource.fetchAddresses(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun purchaseShoppingOrder(payload: Payload): Result<PurchaseShoppingOrder> {
        return when (val result = execute { dataSource.purchaseShoppingOrder(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchQuaritecProduct(payload: Payload): Result<QuaritecProduct> {
        // Any Result case other than Success or Error reaches the else branch and becomes an
        // AppException with the same fixed message, whatever the actual cause.
        return when (val result = execute { dataSource.fetchProduct(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchShoppingState(payload: Payload): Result<GetShoppingState> {
        return when (val result = execute { dataSource.fetchShoppingState(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Calls placeShoppingOrder, not purchaseShoppingOrder, yet returns the same
     * PurchaseShoppingOrder type as purchaseShoppingOrder above.
     */
    override suspend fun submitShoppingOrder(payload: Payload): Result<PurchaseShoppingOrder> {
        return when (val result = execute { dataSource.placeShoppingOrder(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchQuaritecCategory(payload: Payload): Result<QuaritecCategory> {
        return when (val result = execute { dataSource.fetchCategories(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun fetchPurchasedHistory(payload: Payload): Result<PurchasedHistory> {
        // Adds no check of its own on the inner data, so an empty history is passed through
        // exactly as the response holds it.
        return when (val result = execute { dataSource.fetchPurchaseHistory(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun addShoppingAddress(payload: Payload): Result<AddAddress> {
        return when (val result = execute { dataSource.addAddress(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }

    override suspend fun validateShoppingOrder(payload: Payload): Result<ValidateShoppingOrder> {
        // A failed validation surfaces as a thrown exception, not as a Result.Error value.
        return when (val result = execute { dataSource.validateOrder(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
