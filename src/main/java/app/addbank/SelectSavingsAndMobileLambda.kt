/*
 * Selects the savings radio option and also writes "SAVINGS" into the view model's accountType,
 * which CallApiCoroutine puts in the payload.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import com.renreren.mahaepay_aeps.ui.cash.addBank.RadioButtonType

class SelectSavingsAndMobileLambda(
    val selectedType: MutableState<RadioButtonType>,
    val viewModel: CWLAddBankViewModel,
) : () -> Unit {
    override fun invoke() {
        selectedType.value = RadioButtonType.SAVINGS
        viewModel.accountType.setValue("SAVINGS")
    }
}
