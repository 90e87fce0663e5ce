/*
 * Writes the sheet's Triple into the view model: first to accountNumberFormat's text, second to
 * accountNumberState and third to the view model's ifscState. That ifscState is separate from the
 * screen's saveable sheet key. The handler also sets consent to true, and only after all fields
 * are written does it launch handleSheetState with null.
 */
package accountdetail

import accountdetail.handleSheetState as ManageSheetEffect
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SubmitAccountHandler(
    private val viewModel: AccountDetailViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (Triple<String, String, String>) -> Unit {
    override fun invoke(details: Triple<String, String, String>) {
        viewModel.accountNumberFormat.setText(details.first)
        viewModel.consentState.value = true
        viewModel.accountNumberState.value = details.second
        viewModel.ifscState.value = details.third
        scope.launch {
            ManageSheetEffect(
                null,
                sheetState
            )
        }
    }
}
