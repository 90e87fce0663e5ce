/*
 * Clears the view model's message event by posting a false flag with empty text.
 */
package app.khata3

import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel

class ClearErrorAction(private val viewModel: CreateKhataTxnViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.messageEvent.setValue(Pair(false, ""))
    }
}
