/*
 * Runs one forgot-password request and publishes each stage to the view model's uiState: first a
 * loading UiModel, then a success or error UiModel built from the repository's Result.
 */
package forgotpassword

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.password.forgot.ForgotPasswordViewModel
import com.renreren.model.password.StartUpForgotPasswordPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

suspend fun submitForgotPasswordCoroutine(viewModel: ForgotPasswordViewModel,userName: String, mobileNumber: String) {
    // This is set before the call so collectors show loading; if the result is Result.Loading,
    // nothing more is written and loading stays true.
    viewModel.uiState.value = UiModel(loading = true)
    val payload = StartUpForgotPasswordPayload(userName, mobileNumber)
    when (val result =
        viewModel.repository.invoke(payload)) {
        is Result.Success -> {
            val data = result.data
            val uiModel = UiModel<Any>(
                status = Status.SUCCESS,
                loading = false,
                data = data
            )
            uiModel.isSuccessEnabled = true
            viewModel.uiState.value = uiModel
        }
        is Result.Error -> {
            // The status comes from ErrorStatusMapper and falls back to Status.ERROR when that
            // yields null; the error text is the exception's own message.
            val uiModel = UiModel<Any>(
                status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                loading = false,
                error = result.exception.message
            )
            uiModel.isErrorEnabled = true
            viewModel.uiState.value = uiModel

        }
        Result.Loading -> Unit
    }
}
