/*
 * Fetches the list of recharge circles for a user. It builds a "getCircle" Payload from the mid
 * and userId of the CommonPayload, passes it to repository.fetchRechargeCircle, and returns the
 * circle list from the RechargeCircle result.
 */
package recharge

import kotlinx.coroutines.CoroutineDispatcher

import app.usecase.CoroutineUseCase

import app.recharge.data.RechargeRepository

import com.renreren.model.CommonPayload
import com.renreren.model.recharge.CircleDetails
import com.renreren.model.recharge.RechargeCircle
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class RechargeCircleUseCase(
    private val repository: RechargeRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<CommonPayload<Unit>, List<CircleDetails>>(dispatcherProvider) {
    override suspend fun execute(payload: CommonPayload<Unit>): List<CircleDetails> {
        // Only Int values are interpolated here, so no escaping is done.
        val param = "(ma_user_id:${payload.mid},userid:${payload.userId})"
        val field = "{status,message,respcode,circles{circle_id,circle_name}}"

        val request = Payload(param, field, "getCircle", false)

        // The !! throws NullPointerException when a successful response has no circle list. Error
        // and Loading results both end in an exception.
        return when (val result = repository.fetchRechargeCircle(request)) {
            is Result.Success<*> -> {
                (result.data as RechargeCircle).circleDetailsList!!
            }
            is Result.Error -> {
                throw result.exception
            }
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }

    }

}
