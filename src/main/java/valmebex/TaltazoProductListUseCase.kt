/*
 * Fetches vehicle, product and category lists for a pair payload. It builds a query string from
 * mid, userId and the pair's two strings, asks the repository for the product list, and unwraps
 * the Result into a ProductList or a thrown exception.
 */
package valmebex

import com.renreren.model.CommonPairPayload
import com.renreren.model.ProductList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoRepository
import app.usecase.CoroutineUseCase

class TaltazoProductListUseCase(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider) : CoroutineUseCase<CommonPairPayload<String, String>, ProductList>(dispatcher) {

    override suspend fun execute(payload: CommonPairPayload<String, String>): ProductList {
        // first is sent as tvc and second as customer_type, each quoted and inserted as is.
        // mutation is false, so this request is sent as a read.
        val request = Payload(
            query = "(ma_user_id:${payload.mid},userid:${payload.userId},tvc:\"${payload.first}\",customer_type:\"${payload.second}\")",
            response = "{status,message,respcode,vehicle_list{ma_ft_vehicle_master_id,cch,vehicle_class,vehicle_name},product_list{ma_ft_product_master_id,vehicle_class,product_name,product_id,cch},category_list{category_name}}",
            function = "productList",
            mutation = false)


        // Error rethrows the repository's exception. Loading carries no ProductList, so it is
        // turned into a generic AppException.
        return when (val fetch = repository.fetchProductList(request)) {
            is Result.Success -> fetch.data
            is Result.Error -> throw fetch.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
