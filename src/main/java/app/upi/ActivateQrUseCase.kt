/*
 * Sends the CommonPayload's data string as a "checkvpa" request through ApiService.submitRequest
 * and returns the message of the CommonResponse that comes back; errors from the service are
 * rethrown to the caller.
 */
package app.upi

import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonPayload
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class ActivateQrUseCase(
    private val repository: ApiService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CommonPayload<String>, String>(dispatcherProvider) {

    override suspend fun execute(parameters: CommonPayload<String>): String {

        // Only data is wrapped in quotes, so mid 5, userId 9 and data a@b yield (ma_user_id:5,
        // userid:9,vpa:"a@b").
        val requestPayload = Payload(
            "(ma_user_id:${parameters.mid}, userid:${parameters.userId},vpa:\"${parameters.data}\")",
            "{status,respcode,message}",
            "checkvpa",
            false
        )

        val response = repository.submitRequest(requestPayload)
        // Loading counts as a failure here, and a Success whose data is not a CommonResponse
        // throws ClassCastException at the cast.
        return when (response) {
            is Result.Success -> {
                (response.data as CommonResponse).message
            }

            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }

    }
}
