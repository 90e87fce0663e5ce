/*
 * Fetches transaction statuses through TransactionStatusApi, inside the execute wrapper inherited
 * from RemoteRepository. It returns only a success. Every other outcome from the wrapper is thrown
 * as an exception.
 */
package data.transaction.status

import api2.RemoteRepository
import api2.TransactionStatusApi
import app.interceptor.CoroutineContextHolder
import com.renreren.model.transaction.status.RenrerenResponse
import com.renreren.model.transaction.status.TransactionStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

internal class DefaultTransactionStatusRepository(
    private val dataSource: TransactionStatusApi,
    networkUtils: CoroutineContextHolder
) : RemoteRepository(networkUtils),
    TransactionStatusRepository {

    @Throws(AppException::class)
    override suspend fun getTransactionStatus(payload: Payload): Result<RenrerenResponse<List<TransactionStatus>>> {
        // A Success is rewrapped with the inner data of the API reply. An Error rethrows its own
        // exception. Any other Result case becomes an AppException saying the internet is
        // unavailable.
        return when (val result = execute { dataSource.getTransactionStatus(payload) }) {
            is Result.Success -> Result.Success(result.data.data)
            is Result.Error -> throw result.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
