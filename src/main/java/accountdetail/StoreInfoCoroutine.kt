/*
 * Loads the saved bank details for the stored mobile number and prefills the account-detail form
 * from them, or publishes an error state. Loading is shown before the request, and success clears
 * it even when no bank details come back.
 */
package accountdetail

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun storeInfoCoroutine(viewModel: AccountDetailViewModel) {
    viewModel.uiState.value = UiModel<Any>(isLoading = true)
    // A missing stored mobile number is sent as an empty string.
    val response = viewModel.repository.invoke(
        MobileNumberPayload(
            mobileNumber = (viewModel.preferenceStorage.mobileNumber.first() ?: "")
        )
    )
    when (response) {
        is Result.Loading -> {}
        is Result.Success -> {
            viewModel.uiState.value = UiModel<Any>(isLoading = false)
            response.data.data.bankDetails?.let { bankDetails ->
                val bankType =
                    viewModel.getAccountTypes().find { it.key == bankDetails.accType }
                viewModel.bankNameState.value = Pair(
                    bankType?.key.orEmpty(),
                    bankType?.value.orEmpty()
                )
                // Any null field is written into its formatter as empty text.
                viewModel.ifscFormat.setText(bankDetails.accNumber.orEmpty())
                viewModel.ifscValidator.setText(bankDetails.accNumber.orEmpty())
                viewModel.accountNumberFormat.setText(bankDetails.bankIfsccode.orEmpty())
                viewModel.nameFormat.setText(bankDetails.acholderName.orEmpty())
                // Consent and the bank and branch states are set only when an IFSC code is
                // present, so a record without one leaves them as they were.
                if (!bankDetails.bankIfsccode.isNullOrEmpty()) {
                    viewModel.consentState.value = true
                    viewModel.accountNumberState.value = bankDetails.bankName.orEmpty()
                    viewModel.ifscState.value = bankDetails.bankBranch.orEmpty()
                }
            }
        }

        is Result.Error -> {
            // An error the mapper cannot classify falls back to Status.ERROR, and the exception
            // message is shown.
            viewModel.uiState.value = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                isLoading = false,
                message = response.exception.message
            )
        }
    }
}
