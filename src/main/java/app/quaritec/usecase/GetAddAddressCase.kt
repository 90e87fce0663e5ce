/*
 * Saves a shopping address through ShoppingApi by building a query-argument string from the
 * payload and picking the operation name by case. An id of 0 selects addShoppingAddress; any other
 * id selects updateShoppingAddress, which also sends address_id and address_status. Text fields
 * are quoted and escaped, while numeric ids go in bare.
 */
package app.quaritec.usecase

import app.belmera.ShoppingApi
import app.usecase.CoroutineUseCase
import com.renreren.model.AddAddress
import com.renreren.model.AddAddressPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetAddAddressCase(
    private val repository: ShoppingApi,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<AddAddressPayload, AddAddress>(dispatcherProvider) {

    override suspend fun execute(payload: AddAddressPayload): AddAddress {
        // Example: id 0 sends name: "A" to addShoppingAddress, while id 7 sends the same fields
        // plus address_id:7 to updateShoppingAddress. A null text field becomes the text null
        // inside its quotes, since escaped passes null through and string concatenation prints it.
        val mutation = if (payload.id == 0) Payload(
            ("(ma_user_id: " + payload.mid + ", userid: " + payload.userId + ", name: \"" + payload.name.escaped() + "\", email: \"" + payload.email.escaped() + "\", " +
                    "phone: \"" + payload.phone.escaped() + "\", address: \"" + payload.address.escaped() + "\", pincode: \"" + payload.pin.escaped() + "\"," +
                    "state_id: " + payload.stateId + ", city: \"" + payload.city.escaped() + "\")"),
            "{status, message, respcode}",
            "addShoppingAddress",
            true
        )
        else Payload(
            ("(ma_user_id: " + payload.mid + ", userid: " + payload.userId + ", name: \"" + payload.name.escaped() + "\", email: \"" + payload.email.escaped() + "\", " +
                    "phone: \"" + payload.phone.escaped() + "\", address: \"" + payload.address.escaped() + "\", pincode: \"" + payload.pin.escaped() + "\"," +
                    "state_id: " + payload.stateId + ", city: \"" + payload.city.escaped() + "\"" +
                    ",address_id:" + payload.id + ",address_status:\"" + payload.status.escaped() + "\")"),
            "{status, message, respcode}",
            "updateShoppingAddress",
            true
        )
        // Both add and update go through addShoppingAddress on the repository; Error rethrows its
        // exception and Loading is turned into an AppException.
        return when (val result = repository.addShoppingAddress(mutation)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}

// Escapes backslashes and double quotes so the value stays inside its quoted query argument
private fun String?.escaped(): String? = this?.replace("\\", "\\\\")?.replace("\"", "\\\"")
