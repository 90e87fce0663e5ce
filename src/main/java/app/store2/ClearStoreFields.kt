/*
 * When invoked, empties the view model's name input value and the text of its name field.
 */
package app.store2

import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel

class ClearStoreFields(val viewModel: StoreDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.nameInput.value = ""
        viewModel.nameField.setText("")
    }
}
