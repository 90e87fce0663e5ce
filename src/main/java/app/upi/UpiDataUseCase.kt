/*
 * Fetches the UPI QR code string for a user id pair with a "getQrCodeForUpi" request through
 * ApiService.fetchUpiData, returning the barcodeString of the UPIData result or throwing on
 * failure.
 */
package app.upi

import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.home.UPIData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class UpiDataUseCase(
    private val repository: ApiService,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<Pair<Int, Int>, String>(dispatcherProvider) {

    override suspend fun execute(parameters: Pair<Int, Int>): String {
        // Pair(12, 34) maps to (ma_user_id:12, userid:34), and the requested fields include
        // barcode_string.
        val requestPayload = Payload(
            "(ma_user_id:${parameters.first}, userid:${parameters.second})",
            "{status,message,respcode,barcode_string}",
            "getQrCodeForUpi",
            true
        )

        // Loading is rejected like an error, and Success data that is not UPIData throws
        // ClassCastException at the cast.
        return when (val response = repository.fetchUpiData(requestPayload)) {
            is Result.Success -> {
                (response.data as UPIData).barcodeString
            }

            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
