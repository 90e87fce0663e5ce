/*
 * Creates a support ticket through the support API and unwraps the response envelope into a
 * Result.
 */
package ticket

import api2.RemoteRepository
import api2.SupportApi
import app.interceptor.CoroutineContextHolder
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultTicketRepository constructor(private val dataSource: SupportApi,
coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), TicketRepository {
   @Throws(AppException::class)
   override suspend fun generate(payload: Payload): Result<CommonResponse> {
        // execute comes from RemoteRepository; on Success the inner data field is rewrapped.
        return when (val result = execute {
            dataSource.createSupportTicket(payload)
        }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
