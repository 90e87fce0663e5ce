/*
 * Routes an untyped selection to the bank or branch callback by its runtime type, and ignores
 * anything that is neither a Bank nor a Branch.
 */
package app.bank.search

import com.renreren.model.Bank
import com.renreren.model.Branch

class SelectionDispatcher(
    private val selection: Any,
    private val onBankSelected: (Bank) -> Unit,
    private val onBranchSelected: (Branch) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (val unresolved = selection) {
            is Bank -> onBankSelected(unresolved)
            is Branch -> onBranchSelected(unresolved)
            else -> Unit
        }
    }
}
