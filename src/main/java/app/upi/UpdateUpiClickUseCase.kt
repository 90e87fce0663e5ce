/*
 * Logs a "QRDOWNLOAD" action for a user id pair with a "createActionLog" request sent through
 * ApiService.confirmRequest; it returns nothing on success and throws otherwise.
 */
package app.upi

import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Date

class UpdateUpiClickUseCase(
    private val repository: ApiService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<Pair<Int, Int>, Unit>(dispatcherProvider) {

    override suspend fun execute(parameters: Pair<Int, Int>) {
        // Epoch milliseconds at the moment of the call, sent as a quoted string next to
        // action_type.
        val timestamp = Date().time
        val requestPayload = Payload(
            "(ma_user_id:${parameters.first}, userid:${parameters.second},action_type:\"QRDOWNLOAD\",timestamp:\"$timestamp\",is_mobile:true)",
            "{status,message,respcode}",
            "createActionLog",
            true
        )

        // The body of a Success response is ignored; Error rethrows its exception and Loading
        // raises AppException.
        return when (val response = repository.confirmRequest(requestPayload)) {
            is Result.Success -> {

            }

            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
