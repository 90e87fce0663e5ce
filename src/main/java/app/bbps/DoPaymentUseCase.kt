/*
 * Sends a payment request through BbpsRepository.doPayment and returns the BbpsDoPaymentResponse
 * it yields. execute reads the BbpsDoPaymentPayload fields inside with and builds a Payload from
 * them: a query argument string, a response field selection, the function name and a mutation
 * flag. The repository Result is then unwrapped, so callers get either the data or an exception.
 */
package app.bbps

import app.bbps.repository.BbpsRepository
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.BbpsDoPaymentResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DoPaymentUseCase(private val repository: BbpsRepository, dispatcher: DispatcherProvider) :
    CoroutineUseCase<BbpsDoPaymentPayload, BbpsDoPaymentResponse>(dispatcher) {
    override suspend fun execute(parameters: BbpsDoPaymentPayload) = with(parameters) {

        val payload = Payload(
            query = "(ma_user_id:$mid,userid:$userId,action_type:\"$actionType\",aggregator_order_id:\"$orderId\",mobile_number:\"$mobileNumber\",provider_id:$providerId,utility_id:$utilityId,security_pin:\"$pin\")",
            response = "{status,message,respcode,action_code,customer_mobile,amount,aggregator_order_id,merchant_name,,merchant_mobile,transaction_time,transaction_status,transaction_id,provider_name,utility_name,transaction_charges,,transaction_amount,transaction_type,bill_response}",
            function = "doPointBankPayment",
            mutation = true
        )

        // A Loading result counts as a failure here and becomes an AppException, while an Error
        // result rethrows its own exception.
        return@with when (val result = repository.doPayment(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
