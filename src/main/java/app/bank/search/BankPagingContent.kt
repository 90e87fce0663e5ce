/*
 * Supplies the lazy list rows for paged bank results as a LazyListScope builder. Each row's
 * selection handler writes the bank name into the bank field, blanks the branch field so no old
 * branch stays paired with the new bank, then passes the bank to onBankSelected.
 */
package app.bank.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.ui.ValidatedInput
import com.renreren.model.Bank

class BankPagingContent(
    private val bankPagingData: LazyPagingItems<Bank>,
    private val bankNameState: ValidatedInput,
    private val branchNameState: ValidatedInput,
    private val onBankSelected: (Bank) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            itemsIndexed(items = bankPagingData) { _, bank ->
                bank?.let {
                    BankBranchDetails(item = it, onBankSelected = { selectedBank ->
                        bankNameState.setText(selectedBank.bankName.orEmpty())
                        branchNameState.setText("")
                        onBankSelected(selectedBank)
                    })
                }
            }
        }
    }
}
