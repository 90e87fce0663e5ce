/*
 * Fetches the transaction statuses for the mid, userId and transaction type in the payload. It
 * builds a getTransactionStatus query with a fixed field selection and returns the list found in
 * the response's data field. A failed or still-loading result is thrown as an exception.
 */
package transaction.status

import app.usecase.CoroutineUseCase
import com.renreren.model.transaction.status.TransactionStatus
import com.renreren.model.transaction.status.TransactionStatusPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import data.transaction.status.TransactionStatusRepository

class TransactionStatusUseCase(
    private val repository: TransactionStatusRepository,
    dispatcherProvider: DispatcherProvider,
) :
    CoroutineUseCase<TransactionStatusPayload, List<TransactionStatus>>(dispatcherProvider) {
    override suspend fun execute(parameters: TransactionStatusPayload): List<TransactionStatus> {
        // Only the transaction type is wrapped in escaped quotes. The two ids are put in as they
        // are.
        val fetchpayload =
            "(ma_user_id:${parameters.mid},userid:${parameters.userId},type:\"${parameters.transactionType}\")"
        val finalpayload = Payload(
            fetchpayload,
            "{status,message,respcode,data}",
            function = "getTransactionStatus",
            mutation = false
        )
        // A success holds a response object, and its nested data field is the list returned here.
        when (val res = repository.getTransactionStatus(finalpayload)) {
            is Result.Success -> return res.data.data
            is Result.Error -> {
                throw res.exception
            }
            is Result.Loading -> {
                // A Loading result has no data, so it becomes a generic failure.
                throw AppException("Something went wrong")
            }
        }
    }
}
