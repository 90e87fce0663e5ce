/*
 * Submits a collect-money transaction by running the API call inside the inherited execute helper.
 * It then turns that Result into either a success that holds the response's inner data or a thrown
 * exception.
 */
package app.collectmoney

import api2.CollectMoneyApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.CollectMoneyTransactionResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultCollectMoneyRepository(
    private val dataSource: CollectMoneyApi,
    contextHandlerCoroutine: CoroutineContextHolder
) : CollectMoneyRepository, RemoteRepository(contextHandlerCoroutine) {
    @Throws(AppException::class)
    override suspend fun doCollectMoneyTransaction(params: Payload): Result<CollectMoneyTransactionResponse> =
        when (val response = execute { dataSource.submitCollectMoneyTransaction(params) }) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> {
                throw response.exception
            }
            else -> {
                throw AppException("Internet is not available")
            }
        }
}
