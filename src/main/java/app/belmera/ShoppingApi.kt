/*
 * Declares the suspending shopping operations, each taking one Payload and returning a Result of
 * its own model type. They cover addresses, products and categories, order state, order
 * validation, submission and purchase, and purchase history. Every method is annotated with
 * @Throws(AppException::class), so Java callers must handle AppException as a checked exception.
 */
package app.belmera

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

interface ShoppingApi {
    @Throws(AppException::class)
    suspend fun fetchShoppingAddress(payload: Payload): Result<GetShoppingAddress>
    @Throws(AppException::class)
    suspend fun purchaseShoppingOrder(payload: Payload): Result<PurchaseShoppingOrder>
    @Throws(AppException::class)
    suspend fun fetchQuaritecProduct(payload: Payload): Result<QuaritecProduct>
    @Throws(AppException::class)
    suspend fun fetchShoppingState(payload: Payload): Result<GetShoppingState>
    /**
     * submitShoppingOrder returns the same PurchaseShoppingOrder model as purchaseShoppingOrder,
     * so one handler can read either reply.
     */
    @Throws(AppException::class)
    suspend fun submitShoppingOrder(payload: Payload): Result<PurchaseShoppingOrder>
    @Throws(AppException::class)
    suspend fun fetchQuaritecCategory(payload: Payload): Result<QuaritecCategory>
    @Throws(AppException::class)
    suspend fun fetchPurchasedHistory(payload: Payload): Result<PurchasedHistory>
    @Throws(AppException::class)
    suspend fun addShoppingAddress(payload: Payload): Result<AddAddress>
    @Throws(AppException::class)
    suspend fun validateShoppingOrder(payload: Payload): Result<ValidateShoppingOrder>
}
