/*
 * Turns the phone field's submit into a no-argument action. A valid number starts a merchant
 * details lookup with the field's text, and an invalid one sets the field's showError state to
 * true.
 */
package app.intra.transfer

import app.ui.PhoneFieldState
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel

class IntraTransferSubmitAction(private val formState: PhoneFieldState, private val viewModel: IntraTransferViewModel)
    : () -> Unit {

     override fun invoke() {
    if (this.formState.isValid()) {
         viewModel.getMerchantDetails(formState.getText())
    } else {
        formState.showError.value = true
    }
}
}
