/*
 * Suspends while collecting the action flow until it completes or the coroutine is cancelled. Each
 * action is mapped onto the success and loading flags by SearchStateCollector.
 */
package app.bank.search

import androidx.compose.runtime.MutableState
import app.interceptor.BankBranchAction
import kotlinx.coroutines.flow.Flow

suspend fun collectSearchState(
    stateFlow: Flow<BankBranchAction?>,
    successState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
) {
    stateFlow.collect(
        SearchStateCollector(
            successState = successState,
            loadingState = loadingState,
        ),
    )
}
