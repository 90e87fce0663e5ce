/*
 * Declares two suspend reads of Umang data, one for the iframe details and one for transaction
 * details, each keyed by a Payload.
 */
package umang

import com.renreren.model.GetUmangIframe
import com.renreren.model.GetUmangTransactionDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface UmangRepository {
    @Throws(AppException::class)
    suspend fun getUmangDetails(payload: Payload): Result<GetUmangIframe>
    @Throws(AppException::class)
    suspend fun getUmangTransactionDetails(payload: Payload): Result<GetUmangTransactionDetails>

}
