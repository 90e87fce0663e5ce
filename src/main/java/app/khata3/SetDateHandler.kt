/*
 * Pushes each incoming string into the view model's remarks input through setValue.
 */
package app.khata3

import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel

class SetDateHandler(private val viewModel: CreateKhataTxnViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.remarksInput.setValue(it)
    }
}
