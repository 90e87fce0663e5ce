/*
 * Submits a top-up claim built from the entered account number, IFSC code and UTR id, plus the
 * stored user id, mid and session id, then reports the result through the view model's uiState. On
 * success the server's CommonResponse message is shown as a local message. On failure the
 * exception message is shown with errorEnabled set. Both outcomes clear buttonLoader, and a
 * Loading result changes nothing after the initial loading state.
 */
package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.model.CommonResponse
import com.renreren.model.TopUpPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.status
import kotlinx.coroutines.flow.first

class TopUpContinuation(
    private val viewModel: AddCreditViewModel,
    private val accountNumberState: String,
    private val ifscCodeState: String,
    private val utrIdState: String,
) {
    suspend operator fun invoke() {
        // Set before the call, so progress shows while the suspending request runs.
        viewModel.uiState.value = UiModel(isRefreshing = false, isLoading = true)
        viewModel.paymentRepository(
            TopUpPayload(
                viewModel.preferenceStorage.userId.first(),
                viewModel.preferenceStorage.mid.first(),
                viewModel.getSessionId(),
                accountNumberState,
                ifscCodeState,
                utrIdState,
            ),
        ).let {
            when (it) {
                is Result.Success -> {
                    viewModel.uiState.value = UiModel<Any>(
                        Status.LOCAL_MESSAGE,
                        isRefreshing = false,
                        successMessage = (it.data as CommonResponse).message,
                    ).apply {
                        buttonLoader = false
                    }
                }
                is Result.Error -> {
                    viewModel.uiState.value = UiModel<Any>(
                        it.status,
                        isRefreshing = false,
                        errorMessage = it.exception.message,
                    ).apply {
                        errorEnabled = true
                        buttonLoader = false
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }
}
