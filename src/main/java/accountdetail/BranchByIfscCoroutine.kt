/*
 * Looks up a branch by IFSC code while showing a loading state. A found branch fills the view
 * model's bank-name and branch states and clears loading; otherwise the raw response becomes the
 * UI state.
 */
package accountdetail

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import com.renreren.shared.result.UiModel

suspend fun branchByIfscCoroutine(viewModel: AccountDetailViewModel, ifscCode: String) {
    viewModel.uiState.value = UiModel<Any>(isLoading = true)
    val response = viewModel.searchBankDelegate.getBranchByIfscCode(ifscCode)
    // Consent first follows the response's success flag, and a found branch then forces it to
    // true.
    viewModel.consentState.value = response.isSuccessEnabled
    response.data?.let { branch ->
        viewModel.consentState.value = true
        viewModel.accountNumberState.value = branch.bankName.orEmpty()
        viewModel.ifscState.value = branch.branch.orEmpty()
        viewModel.uiState.value = UiModel<Any>(isLoading = false)
    } ?: return run { viewModel.uiState.value = response }
}
