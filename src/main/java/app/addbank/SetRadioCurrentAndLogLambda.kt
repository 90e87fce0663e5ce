/*
 * Selects the CURRENT account option by setting the Compose radio state and writing the string
 * "CURRENT" to the view model's accountType, so screen and form value agree.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import com.renreren.mahaepay_aeps.ui.cash.addBank.RadioButtonType

//GEN-LAMBDA
class SetRadioCurrentAndLogLambda(
    val radioState: MutableState<RadioButtonType>,
    val viewModel: CWLAddBankViewModel
) : () -> Unit {
    override fun invoke() {
        radioState.value = RadioButtonType.CURRENT
        viewModel.accountType.setValue("CURRENT")
    }
}
