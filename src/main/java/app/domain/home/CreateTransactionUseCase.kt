/*
 * Records a transaction through ApiService.postAction and returns the CommonResponse. The query
 * fixes transaction_status to INITIATED and fills the other arguments from
 * CreateTransactionPayload. Remarks pass through escapeQuoted so they can sit inside a quoted
 * value.
 */
package app.domain.home

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class CreateTransactionUseCase(
    private val repository: ApiService,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<CreateTransactionPayload, CommonResponse>(dispatcher) {
    override suspend fun execute(parameters: CreateTransactionPayload) = with(parameters) {
        val payload = Payload(
            query = "(ma_user_id: $mid, userid: $userId," +
                    "transaction_type:$transactionType,aggregator_order_id:\"$orderNumber\", amount:" +
                    "$amount, transaction_status:INITIATED, mobile_number:\"$mobile\", remarks:\"${escapeQuoted(remarks)}\")",
            response = "{status,message,respcode}",
            function = "initiateTransaction",
            mutation = true
        )

        return@with when (val result = repository.postAction(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are doubled first, and then each quote gets a backslash. The reverse order would
     * double the backslashes added for the quotes. For example, a\"b becomes a\\\"b.
     */
    private fun escapeQuoted(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"")
}
