/*
 * Supplies lazy list rows for paged branch results as a LazyListScope builder. Selecting a branch
 * fills the branch field and the IFSC state, then turns off loading and clears keyboard focus
 * before onBranchSelected gets the branch.
 */
package app.bank.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.ui.ValidatedInput
import com.renreren.model.Branch

class BranchPagingContent(
    private val branchPagingData: LazyPagingItems<Branch>,
    private val branchNameState: ValidatedInput,
    private val focusManager: FocusManager,
    private val onBranchSelected: (Branch) -> Unit,
    private val ifscState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Null placeholder entries are skipped by the let below.
            itemsIndexed(items = branchPagingData) { _, branch ->
                branch?.let {
                    BankBranchDetails(item = it) { selectedBranch ->
                        branchNameState.setText(selectedBranch.branch.orEmpty())
                        ifscState.value = "${selectedBranch.ifsc}"
                        // This lowers the loading flag on selection, not only on an OnBranch
                        // action.
                        loadingState.value = false
                        focusManager.clearFocus()
                        onBranchSelected(selectedBranch)
                    }
                }
            }
        }
    }
}
