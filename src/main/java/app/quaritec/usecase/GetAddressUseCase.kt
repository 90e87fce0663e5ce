/*
 * Fetches saved shopping addresses through ShoppingApi, optionally narrowed to one address, and
 * unwraps the Result into GetShoppingAddress or a thrown exception.
 */
package app.quaritec.usecase

import app.belmera.ShoppingApi
import app.usecase.CoroutineUseCase
import com.renreren.model.AddressPayload
import com.renreren.model.GetShoppingAddress
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetAddressUseCase(
    private val repository: ShoppingApi,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<AddressPayload, GetShoppingAddress>(dispatcherProvider) {

    override suspend fun execute(payload: AddressPayload): GetShoppingAddress {
        // addressId must be non-null or the !! throws. An empty string omits the address_id
        // argument, while "12" adds address_id: 12 unquoted and unescaped.
        val query = Payload(
            ("(ma_user_id: " + payload.mid + ", userid: " + payload.userId + "," +
                    (if (payload.addressId!!.isNotEmpty()) ("address_id: " + payload.addressId) else "") + ")"),
            "{status, message, respcode, addresses{address_id, name, email, phone, address,pincode,city,state,state_id}}",
            "getShoppingAddress",
            false
        )
        // Loading is treated as a failure, like an Error.
        return when (val result = repository.fetchShoppingAddress(query)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
