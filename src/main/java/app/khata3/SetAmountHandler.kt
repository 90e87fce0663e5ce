/*
 * Pushes each incoming string into the view model's description input through setValue.
 */
package app.khata3

import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel

class SetAmountHandler(private val viewModel: CreateKhataTxnViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.descriptionInput.setValue(it)
    }
}
