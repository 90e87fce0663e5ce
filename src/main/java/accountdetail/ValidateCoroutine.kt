/*
 * Submits the form's bank details together with the stored mobile number and turns the result into
 * UI state. Loading is shown while the request runs. On success the state is flagged as successful
 * and a navigation event is sent; on error the state carries the mapped status and the message.
 */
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
        UiModel<Any>(isLoading = true)
    // The payload is built from whatever the view model's formatters and states hold at call time,
    // and a missing mobile number is sent as an empty string.
    val response = viewModel.bankRepository.invoke(
        UpdateBankPayload(
            bankdtls = BankPayload(
                acholderName = viewModel.nameFormat.getText(),
                accNumber = viewModel.ifscFormat.getText(),
                accType = viewModel.bankNameState.value.first,
                bankName = viewModel.accountNumberState.value,
                bankBranch = viewModel.ifscState.value,
                bankIfsccode = viewModel.accountNumberFormat.getText()
            ),
            mobileNo = viewModel.preferenceStorage.mobileNumber.first() ?: ""
        )
    )
    when (response) {
        is Result.Loading -> {}
        is Result.Success -> {
            // The data is just true, because the success flag and the navigation event carry the
            // meaning.
            val model = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = true)
            model.isSuccessEnabled = true
            viewModel.uiState.value = model
            viewModel.eventChannel.offerSafely(AccountDetailViewModel.NavigationEvent.OpenEvveVikEvent)
        }

        is Result.Error -> {
            val model = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                isLoading = false,
                message = response.exception.message
            )
            // The error flag is set after construction but before publishing, so observers see it
            // together with the status.
            model.isErrorEnabled = true
            viewModel.uiState.value = model
        }

    }
}
