/*
 * Copies the IFSC, account holder, account number, bank and branch values from the form fields and
 * states into the view model's customer details, then runs onSubmit. All values are read first,
 * and onSubmit runs even when customerDetails is null, in which case nothing is stored.
 */
package app.inject.gold

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import app.ui.AccountNoFieldState
import app.ui.BankDetailsField
import app.ui.FormField

internal class SubmitBankDetailsAction(
    private val viewModel: GoldRegisterAddBankViewModel,
    private val ifscInput: BankDetailsField,
    private val accountHolderInput: FormField,
    private val accountNumberInput: AccountNoFieldState,
    private val bankNameState: MutableState<String>,
    private val branchNameState: MutableState<String>,
    private val onSubmit: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val ifscValue = ifscInput.text
        val accountHolderName = accountHolderInput.text
        val accountNumber = accountNumberInput.text
        val bankName = bankNameState.value
        val branchName = branchNameState.value
        // Read once into a local so that the same object is both null-checked and updated.
        val customerDetails = viewModel.customerDetails
        if (customerDetails != null) {
            customerDetails.apply {
                this.ifscCode = ifscValue
                this.accountName = accountHolderName
                this.accountNo = accountNumber
                this.bankName = bankName
                this.branchName = branchName
            }
        }
        onSubmit()
    }
}
