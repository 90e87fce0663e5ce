/*
 * No-op branch callback for when a branch selection needs no handling.
 */
package app.bank.search

import com.renreren.model.Branch

object EmptyBranchAction : (Branch) -> Unit {
    override fun invoke(branch: Branch) = Unit
}
