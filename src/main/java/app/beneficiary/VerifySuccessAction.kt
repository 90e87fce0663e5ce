/*
 * Applies a verification result triple to the screen. The first value becomes the IFSC code in
 * both the view model and the text field, and the second and third become the bank and branch
 * names. It then marks the bank as verified and shows the bottom sheet through the given scope.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import app.ui.BankDetailsField
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class VerifySuccessAction(
    private val viewModel: AddBeneficiaryViewModel,
    private val accountDetails: BankDetailsField,
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : (Triple<String, String, String>) -> Unit {
    override fun invoke(value: Triple<String, String, String>) {
        viewModel.ifscCode.value = value.first
        // The field gets the same first value as ifscCode, so the visible text matches the view
        // model.
        accountDetails.setText(value.first)
        viewModel.bankVerifyState.value = true
        viewModel.bankNameState.value = value.second
        viewModel.branchNameState.value = value.third
        scope.showBottomSheet(state)
    }
}
