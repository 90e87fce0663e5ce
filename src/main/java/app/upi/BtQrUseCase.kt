/*
 * Requests the "btqrString" operation for a user id pair through ApiService.fetchBtQrData and
 * returns the btQr string of the BtQrData result; any outcome other than success becomes an
 * exception.
 */
package app.upi

import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.home.BtQrData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class BtQrUseCase(
    private val repository: ApiService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<Pair<Int, Int>, String>(dispatcherProvider) {

    override suspend fun execute(parameters: Pair<Int, Int>): String {
        // first fills ma_user_id and second fills userid, so Pair(12, 34) gives (ma_user_id:12,
        // userid:34).
        val requestPayload = Payload(
            "(ma_user_id:${parameters.first}, userid:${parameters.second})",
            "{status,respcode,message,btqrString}",
            "btqrString",
            false
        )

        // Loading is treated as an error, since only Success carries data to return.
        return when (val response = repository.fetchBtQrData(requestPayload)) {
            is Result.Success -> {
                (response.data as BtQrData).btQr
            }

            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
