/*
 * Stores each IFSC value it receives in the view model and recomputes the enabled flag from the
 * validator's current result, so the flag follows every change.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import app.ui.ValidatedInput

class IfscChangedLambda(
    val viewModel: CWLAddBankViewModel,
    val enabled: MutableState<Boolean>,
    val validator: ValidatedInput,
) : (String) -> Unit {
    override fun invoke(ifsc: String) {
        viewModel.ifscCode.setValue(ifsc)
        enabled.value = validator.isValid()
    }
}
