package payment

import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.model.TopUpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Reports the payment page's outcome for an add-credit order (topUp): the order number the order
 * was opened with, the gateway's transaction id, the amount and SUCCESS or FAILED. The backend
 * credits the wallet only for a payment it can confirm.
 */
class PaymentRepository(private val repository: ApiService, dispatcher: CoroutineDispatcher) :
    CoroutineUseCase<TopUpPayload, CommonResponse>(dispatcher) {

    override suspend fun execute(param: TopUpPayload): CommonResponse {
        val payload = Payload(
            "(ma_user_id:${param.mid},userid:${param.userId},aggregator_order_id:\"${param.orderNumber}\"," +
                "renreren_id:\"${param.renrerenId}\",amount:${param.amount},transaction_status:\"${param.status}\")",
            "{status,message,respcode}",
            "topUp",
            true
        )
        return when (val result = repository.updateRequest(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
