/*
 * Defines the two cases of a bank-or-branch selection, each carrying its item.
 */
package app.interceptor

import com.renreren.model.Bank
import com.renreren.model.Branch

sealed class BankBranchAction {
    data class OnBank(val item: Bank) : BankBranchAction()
    data class OnBranch(val item: Branch) : BankBranchAction()
}
