/*
 * Declares how a collect-money transaction payload is submitted: the call returns the response in
 * a Result or throws AppException.
 */
package app.collectmoney

import com.renreren.model.CollectMoneyTransactionResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface CollectMoneyRepository {
    @Throws(AppException::class)
    suspend fun doCollectMoneyTransaction(params: Payload): Result<CollectMoneyTransactionResponse>
}
