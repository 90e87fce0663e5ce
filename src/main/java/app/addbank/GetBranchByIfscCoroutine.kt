/*
 * Looks up branch details for an IFSC code and shows the result through uiModel and isEnabled. On
 * success, the first listed branch fills in the bank name and branch and the form is enabled. On
 * error, the message is shown and the form is disabled.
 */
package app.addbank

import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import com.renreren.model.Branch
import com.renreren.model.GetBranchByIfscPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.errorStatusOf

suspend fun GetBranchByIfscCoroutine(
    viewModel: CWLAddBankViewModel,
    it: String,
) {
    viewModel.uiModel.value = UiModel(isLoading = true)

    val ifscCode = it
    // The user id from preference storage is sent in the merchant-id slot of the payload.
    val merchantId = viewModel.preferenceStorage.getUserId().first()
    when (
        val result =
            viewModel.branchByIfscUseCase(
                GetBranchByIfscPayload(ifscCode, merchantId, 20, 0),
            )
    ) {
        is Result.Success -> {
            // A null or empty branch list gives null here. Bank name and branch are then set to
            // empty strings, yet the success path still enables the form.
            val branch = result.data.branchList?.firstOrNull()
            val model =
                UiModel<Any>(
                    isLoading = false,
                    data = branch,
                )
            model.isSuccessEnabled = true
            viewModel.updateBankDetails(branch?.bankName.orEmpty(), branch?.branch.orEmpty())
            viewModel.uiModel.value = model
            viewModel.isEnabled.setValue(true)
        }

        is Result.Error -> {
            val model =
                UiModel<Any>(
                    status = errorStatusOf(result),
                    isLoading = false,
                    errorMessage = result.exception.message,
                    data = emptyList<Branch>(),
                )
            model.isErrorEnabled = true
            viewModel.uiModel.value = model
            viewModel.isEnabled.setValue(false)
        }

        is Result.Loading -> {}
    }
}
