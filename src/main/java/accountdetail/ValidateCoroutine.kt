package accountdetail

import mapper.ErrorStatusMapper
import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import com.renreren.model.BankPayload
import com.renreren.model.UpdateBankPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun validateCoroutine(viewModel: AccountDetailViewModel) {
    viewModel.uiState.value =
        UiModel(isLoading = true)
    // The payload is built from whatever the field states hold at call time. A missing mobile
    // number is sent as an empty string.
    val response = viewModel.bankRepository.invoke(
        UpdateBankPayload(
            bankPayload = BankPayload(
                accHolderName = viewModel.accountNumberState.value,
                accNumber = viewModel.ifscFormat.getText(),
                accountType = viewModel.bankNameState.value.first,
                bankName = viewModel.nameFormat.getText(),
                bankBranchName = viewModel.ifscState.value,
                ifsccode = viewModel.accountNumberFormat.getText()
            ),
            merchantMobile = viewModel.preferenceStorage.mobileNumber.first() ?: ""
        )
    )
    when (response) {
        is Result.Success -> {
            val model = UiModel(status = Status.SUCCESS, isLoading = false, isSuccess = true)
            // The success flag is set before the model is published, so observers never see it
            // unset. Navigation is posted only after the state update.
            model.isSuccessEnabled = true
            viewModel.uiState.value = model
            viewModel.eventChannel.offerSafely(AccountDetailViewModel.NavigationEvent.OpenEvveVikEvent)
        }

        is Result.Error -> {
            val model = UiModel(
                status = ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                isLoading = false,
                message = response.exception.message
            )
            // The error flag is set before the model is assigned to the UI state.
            model.isErrorEnabled = true
            viewModel.uiState.value = model
        }

    }
}
