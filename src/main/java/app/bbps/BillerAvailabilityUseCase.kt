/*
 * Asks the server whether a biller is available: the query carries the user ids and the pair's
 * first value as billerid, and the call returns the reply's billerDetails or throws the failure.
 */
package app.bbps

import app.bbps.repository.BbpsRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.BillerDetails
import com.renreren.model.CommonPairPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class BillerAvailabilityUseCase(
    private val repository: BbpsRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<CommonPairPayload<String, String>, BillerDetails?>(dispatcherProvider) {
    override suspend fun execute(payload: CommonPairPayload<String, String>): BillerDetails? {
        // Only first is sent; the pair's second value is not read here.
        val command = "(ma_user_id:${payload.mid},userid:${payload.userId},billerid:${payload.first})"
        val data = Payload(
            query = command,
            response = "{status,message,respcode,billerDetails}",
            function = "getBillerAvailability",
                mutation = false
        )
        // billerDetails is returned as it comes and can be null even on success, so callers must
        // handle null.
        return when (val result = repository.getBillerAvailability(data)) {
            is Result.Success -> result.data.billerDetails
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
