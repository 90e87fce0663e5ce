/*
 * Fetches the list of states by sending a getStates query that carries only the user ids through
 * RechargeRepository. The Result is unwrapped into the statesItem list.
 */
package app.electricity

import app.recharge.data.RechargeRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonPayload
import com.renreren.model.recharge.StateInfo
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class ElectricityStatesUseCase(
    private val repository: RechargeRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CommonPayload<Unit>, List<StateInfo>>(dispatcherProvider) {

    override suspend fun execute(param: CommonPayload<Unit>): List<StateInfo> {
        // CommonPayload<Unit> carries no data, so only mid and userId go into the query. Each
        // state is requested as state_id and state_name.
        val result = repository.fetchStates(
            Payload(
                query = "(ma_user_id:${param.mid},userid:${param.userId})",
                response = "{status, message,respcode, states{state_id, state_name}}",
                function = "getStates",
                mutation = false
            )
        )
        // Error rethrows the repository's exception, and Loading becomes an AppException.
        return when (result) {
            is Result.Success -> result.data.statesItem
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
