/*
 * Starts a bill payment through BbpsRepository.initPayment and returns its
 * BbpsInitPaymentResponse. The InitPaymentPayload fields are read inside with and written into the
 * Payload query. Text values such as action type, mobile number, order id and form data are
 * wrapped in escaped quotes, and the ids are left bare. Any result other than Success ends in an
 * exception.
 */
package app.bbps

import app.bbps.repository.BbpsRepository
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.BbpsInitPaymentResponse
import com.renreren.model.InitPaymentPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class InitPaymentUseCase(private val repository: BbpsRepository, dispatcher: DispatcherProvider) :
    CoroutineUseCase<InitPaymentPayload, BbpsInitPaymentResponse>(dispatcher) {
    override suspend fun execute(parameters: InitPaymentPayload) = with(parameters) {
        // Besides the top-level status and amount fields, the response string also selects nested
        // fields inside bill_response_json.
        val payload = Payload(
            query = "(ma_user_id:$mid,userid:$userId,action_type:\"$actionType\",utility_id:$utilityId,provider_id:$providerId,mobile_number:\"$mobileNumber\",BILLER_MASTER_ID:$billMasterId,aggregator_order_id:\"$orderId\",form_data:\"$makePaymentParams\")",
            response = "{status, message, respcode, amount, surcharge,makepayment_request_id,bill_response_json{objectid, billid, billstatus, billnumber, billperiod, net_billamount, customer_name, billduedate, billamount, billdate},doPayment}",
            function = "initMakePayment",
            mutation = true
        )

        return@with when (val result = repository.initPayment(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
