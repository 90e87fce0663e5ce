/*
 * Empties the search form field and the model's searchQuery so both are cleared together.
 */
package app.history.screen

import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.history.TransactionHistoryViewModel

class ClearSearchAction(val filterState: FormField,val viewModel: TransactionHistoryViewModel): () -> Unit {
    override fun invoke() {
        filterState.setText("")
        viewModel.searchQuery=""
    }
}
