/*
 * Fetches the list of states (state_id and state) for a user through
 * ShoppingApi.fetchShoppingState, using the type getShoppingStates. It returns the unwrapped data
 * or throws.
 */
package app.quaritec.usecase

import app.belmera.ShoppingApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.GetShoppingState
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class GetShoppingStatesUseCase(
    private val repository: ShoppingApi, dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, GetShoppingState>(dispatcherProvider) {

    override suspend fun execute(parameters: Pair<Int, Int>): GetShoppingState {
        // The pair is read in the opposite order to GetShoppingCategoriesUseCase: second goes to
        // ma_user_id and first to userid, so (9, 5) gives (ma_user_id: 5, userid: 9).
        val variable = "(ma_user_id: ${parameters.second}, userid: ${parameters.first})"
        val query = "{status, message, respcode, states{state_id, state}}"
        val type = "getShoppingStates"
        val isForcedRefresh = false
        val payload = Payload(variable, query, type, isForcedRefresh)
        return when (val result = repository.fetchShoppingState(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
