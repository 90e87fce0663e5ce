/*
 * Turns search actions into UI flags. OnBank marks the search as successful and starts loading.
 * OnBranch only stops loading, so the success flag stays true once set.
 */
package app.bank.search

import androidx.compose.runtime.MutableState
import app.interceptor.BankBranchAction
import kotlinx.coroutines.flow.FlowCollector

class SearchStateCollector(
    private val successState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) : FlowCollector<BankBranchAction?> {
    override suspend fun emit(value: BankBranchAction?) {
        // A null value or any other action leaves both flags untouched.
        when (value) {
            is BankBranchAction.OnBank -> {
                loadingState.value = true
                successState.value = true
            }
            is BankBranchAction.OnBranch -> {
                loadingState.value = false
            }
            else -> Unit
        }
    }
}
