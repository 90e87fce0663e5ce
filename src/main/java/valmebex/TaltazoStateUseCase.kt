/*
 * Loads the list of states with a getStates read query. The repository's Result is unwrapped into
 * a List<State>, and its exception is rethrown on Error.
 */
package valmebex

import com.renreren.model.CommonPayload
import com.renreren.model.State
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoStateRepository
import app.usecase.CoroutineUseCase

/**
 * Reads from TaltazoStateRepository rather than TaltazoRepository. The payload data is Unit, so only
 * mid and userId reach the criteria.
 */
class TaltazoStateUseCase(
    private val repository: TaltazoStateRepository,
    dispatcher: DispatcherProvider) : CoroutineUseCase<CommonPayload<Unit>, List<State>>(dispatcher) {

    override suspend fun execute(payload: CommonPayload<Unit>): List<State> {
        // With mid 3 and userId 7 the query is (ma_user_id:3,userid:7). The response asks for
        // state_data alongside the status fields.
        val request = Payload(
            query = "(ma_user_id:${payload.mid},userid:${payload.userId})",
            response = "{status,message,respcode,state_data}",
            function = "getStates",
            mutation = false)

        // Loading has no list to return, so it becomes a generic AppException rather than an empty
        // list.
        return when (val fetch = repository.state(request)) {
            is Result.Success -> fetch.data
            is Result.Error -> throw fetch.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
