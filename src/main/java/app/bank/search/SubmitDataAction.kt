/*
 * Hands the current bank, branch and account values to onSubmit as one Triple.
 */
package app.bank.search

import androidx.compose.runtime.MutableState
import app.ui.ValidatedInput

class SubmitDataAction(
    private val onSubmit: (Triple<String, String, String>) -> Unit,
    private val branchState: ValidatedInput,
    private val accountState: ValidatedInput,
    private val bankState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The Triple order is bank, branch, account, and each value is read when invoked.
        onSubmit(
            Triple(
                bankState.value,
                branchState.text,
                accountState.text,
            ),
        )
    }
}
