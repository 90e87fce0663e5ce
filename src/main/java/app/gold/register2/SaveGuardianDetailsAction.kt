/*
 * Handles the Next click: it copies the six current field values into the view model's
 * customerDetails, puts uiState into loading and starts submitCustomerDetails. The values are read
 * when invoke runs, so the action always sends what the fields hold at click time. The copy
 * happens before the launch, so the submission sees the new values. If customerDetails is null,
 * nothing is copied, but the loading state and the submission still go ahead.
 */
package app.gold.register2

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterGuardianViewModel
import com.renreren.shared.result.UiModel
import common.DropdownFieldState
import app.ui.RegexField as InputFieldState
import app.ui.PhoneFieldState
import kotlinx.coroutines.launch

class SaveGuardianDetailsAction(
    private val viewModel: GoldRegisterGuardianViewModel,
    private val nomineeNameState: InputFieldState,
    private val nomineeMobileState: PhoneFieldState,
    private val nomineeRelationState: DropdownFieldState,
    private val guardianNameState: InputFieldState,
    private val guardianMobileState: PhoneFieldState,
    private val guardianRelationState: DropdownFieldState
) : () -> Unit {

    override fun invoke() {
        val nomineeNameValue = nomineeNameState.text
        val nomineeMobileValue = nomineeMobileState.text
        // The selected key wins over the displayed text when one is set
        val nomineeRelationValue = if (nomineeRelationState.selectedKey.isNullOrEmpty()) nomineeRelationState.value else nomineeRelationState.selectedKey.orEmpty()
        val guardianNameValue = guardianNameState.text
        val guardianMobileValue = guardianMobileState.text
        // A non-empty selectedKey wins over value, the same rule as for the nominee relation.
        val guardianRelationValue = if (guardianRelationState.selectedKey.isNullOrEmpty()) guardianRelationState.value else guardianRelationState.selectedKey.orEmpty()

        viewModel.customerDetails?.apply {
            nomineeName = nomineeNameValue
            nomineeMobile = nomineeMobileValue
            nomineeRelation = nomineeRelationValue
            guardianName = guardianNameValue
            guardianMobile = guardianMobileValue
            guardianRelation = guardianRelationValue
        }
        // Assigning a new UiModel replaces the whole state, which turns on the screen's loading
        // overlay and the button's loading indicator through the collected flow.
        viewModel.uiState.value = UiModel(loading = true)
        // The submission runs in viewModelScope, so it is tied to the view model's lifetime rather
        // than to the composition.
        viewModel.viewModelScope.launch { viewModel.submitCustomerDetails() }
    }
}
