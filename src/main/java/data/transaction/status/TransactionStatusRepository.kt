/*
 * Defines the contract for loading transaction statuses for a Payload. The shown implementation
 * returns only successes and throws AppException otherwise.
 */
package data.transaction.status

import com.renreren.model.transaction.status.RenrerenResponse
import com.renreren.model.transaction.status.TransactionStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface TransactionStatusRepository {
    @Throws(AppException::class)
    suspend fun getTransactionStatus(payload: Payload): Result<RenrerenResponse<List<TransactionStatus>>>
}
