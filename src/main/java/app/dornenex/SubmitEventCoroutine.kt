package app.dornenex

import com.renreren.mahaepay_aeps.ui.dornenex.QrActivationViewModel
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Shows the loading state, submits the QR activation request and publishes the outcome.
 */
internal class SubmitEventCoroutine(
    private val viewModel: QrActivationViewModel,
    private val requestData: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is published first so the UI shows progress while the preference reads and the
        // request suspend.
        viewModel.uiState.value = UiModel(loading = true)

        // first() reads the current stored value once. The argument order is userId,
        // maUserId, then the request data, which may be null.
        val payload = CommonPayload(
            viewModel.preferenceStorage.userId.first(),
            viewModel.preferenceStorage.maUserId.first(),
            requestData
        )

        // Results other than Success or Error leave uiState in the loading state.
        when (val result = viewModel.dataSource(payload)) {
            is Result.Success -> {
                viewModel.uiState.value =
                    UiModel<String>(status = Status.SUCCESS, loading = false, data = result.data).apply {
                        // The flag is set after construction, so it is not part of the constructor
                        // call.
                        this.isSuccessEnabled = true
                    }
            }
            is Result.Error -> {
                viewModel.uiState.value =
                    UiModel<String>(status = Status.ERROR, loading = false, error = result.exception.message).apply {
                        this.isErrorEnabled = true
                    }
            }
            else -> {}
        }
    }
}
