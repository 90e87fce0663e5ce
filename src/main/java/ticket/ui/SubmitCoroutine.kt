/*
 * Runs one ticket submission and publishes each stage to the view model's formState. It sets a
 * loading model first, then a success or error model built from the repository result.
 */
package ticket.ui

import mapper.ErrorStatusMapper
import app.ticket.SupportMailPayload
import com.renreren.mahaepay_aeps.ui.ticket.RaiseTicketViewModel
import com.renreren.model.CommonResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

/**
 * Suspended submission routine responsible for updating the UI model.
 */
class SubmitCoroutine(
    private val viewModel: RaiseTicketViewModel,
    private val request: SupportMailPayload
) {

    suspend operator fun invoke() {
        viewModel.formState.value = UiModel(loading = true)
        // Suspends until the stored user id flow emits its first value, then uses it before
        // calling the repository.
        request.userId = viewModel.preferenceStorage.userId.first()

        // Any result other than Success or Error leaves formState on the loading model.
        when (val result = viewModel.repository(request)) {
            is Result.Success -> viewModel.formState.value = UiModel(
                status = Status.SUCCESS,
                loading = false,
                data = (result.data as CommonResponse).message
            ).apply {
                isSuccessEnabled = true
            }

            is Result.Error -> viewModel.formState.value = UiModel<String>(
                status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                loading = false,
                error = result.exception.message
            ).apply { isErrorEnabled = true }

            else -> Unit
        }
    }
}
