/*
 * Retrofit suspend calls for the shopping flow: addresses, states, categories, products, order
 * validation, purchase and history. All nine post a Payload to the single shopping path and return
 * the raw Response. The request each sends differs only in the payload, and the method only fixes
 * how the reply body is parsed.
 */
package api2

import com.renreren.model.AddAddress
import com.renreren.model.QuaritecCategory
import com.renreren.model.QuaritecProduct
import com.renreren.model.GetShoppingAddress
import com.renreren.model.GetShoppingState
import com.renreren.model.PurchaseShoppingOrder
import com.renreren.model.PurchasedHistory
import com.renreren.model.ValidateShoppingOrder
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ShoppingApi {
    @POST("shopping")
    suspend fun addAddress(
        @Body payload: Payload
    ): Response<ResultData<AddAddress>>

    /**
     * purchaseShoppingOrder and placeShoppingOrder post to the same path and parse the same
     * PurchaseShoppingOrder reply. Only the payload a caller builds sets them apart.
     */
    @POST("shopping")
    suspend fun purchaseShoppingOrder(
        @Body payload: Payload
    ): Response<ResultData<PurchaseShoppingOrder>>

    /**
     * Products and categories are parsed into the Quaritec model types imported above.
     */
    @POST("shopping")
    suspend fun fetchProduct(
        @Body payload: Payload
    ): Response<ResultData<QuaritecProduct>>

    @POST("shopping")
    suspend fun fetchShoppingState(
        @Body payload: Payload
    ): Response<ResultData<GetShoppingState>>

    @POST("shopping")
    suspend fun placeShoppingOrder(
        @Body payload: Payload
    ): Response<ResultData<PurchaseShoppingOrder>>

    @POST("shopping")
    suspend fun fetchCategories(
        @Body payload: Payload
    ): Response<ResultData<QuaritecCategory>>

    @POST("shopping")
    suspend fun fetchPurchaseHistory(
        @Body payload: Payload
    ): Response<ResultData<PurchasedHistory>>

    @POST("shopping")
    suspend fun validateOrder(
        @Body payload: Payload
    ): Response<ResultData<ValidateShoppingOrder>>

    @POST("shopping")
    suspend fun fetchAddresses(
        @Body payload: Payload
    ): Response<ResultData<GetShoppingAddress>>
}
