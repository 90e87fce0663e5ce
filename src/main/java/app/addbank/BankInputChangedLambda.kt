/*
 * Handles each text change from an account-number input: writes the text to the view model's
 * confirmAccountNumber, then sets loadingState to the validator's isValid() result.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import app.ui.AccountNoFieldState
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel

//GEN-LAMBDA
internal class BankInputChangedLambda(
    val viewModel: CWLAddBankViewModel,
    val loadingState: MutableState<Boolean>,
    val validator: AccountNoFieldState
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.confirmAccountNumber.setValue(text)
        loadingState.value = validator.isValid()
    }
}
