/*
 * Implements the Umang repository by passing each Payload through the inherited execute wrapper to
 * the Umang API. Each method keeps only the body's inner data on success. It rethrows the
 * exception carried by an Error and turns any other Result into an AppException with a
 * connectivity message, so a returned value is always a Success.
 */
package umang

import api2.RemoteRepository
import api2.UmangApi
import app.interceptor.CoroutineContextHolder
import com.renreren.model.GetUmangIframe
import com.renreren.model.GetUmangTransactionDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultUmangRepository(private val dataSource: UmangApi,
                             coroutineContextHolder: CoroutineContextHolder
): RemoteRepository(coroutineContextHolder), UmangRepository {
    @Throws(AppException::class)
    override suspend fun getUmangDetails(payload: Payload): Result<GetUmangIframe> {
        return when (val response = execute {
            dataSource.getUmangIframe(payload)
        }) {

            is Result.Success -> {
                // The Success wraps the API body, whose own data field holds the GetUmangIframe
                // given back to the caller.
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                throw response.exception
            }
            else -> throw AppException("Internet is not available")
        }
    }

    @Throws(AppException::class)
    override suspend fun getUmangTransactionDetails(payload: Payload): Result<GetUmangTransactionDetails> {
        return when (val response = execute {
            dataSource.getUmangTransactionDetails(payload)
        }) {

            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                // Throwing here means callers handle failures through catch blocks, not by
                // inspecting the Result.
                throw response.exception
            }
            else -> throw AppException("Internet is not available")
        }
    }
}
