/*
 * Clears the ledger search by emptying the visible filter field and then resetting the view
 * model's filter to an empty string.
 */
package app.ledger.ui

import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel

internal class ClearSearchAction(
    private val filterField: FormField,
    private val viewModel: CreditLedgerViewModel
) : Function0<Unit> {
    override fun invoke() {
        filterField.setText("")
        viewModel.filter = ""
    }
}
