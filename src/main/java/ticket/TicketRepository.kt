/*
 * Contract for generating a support ticket; implementations may throw AppException rather than
 * return Error.
 */
package ticket

import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface TicketRepository {
    @Throws(AppException::class)
    suspend fun generate(query: Payload): Result<CommonResponse>
}
