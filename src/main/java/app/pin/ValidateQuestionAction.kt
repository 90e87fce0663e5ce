package app.pin

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import com.renreren.model.pin.SecurityQuestionPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class ValidateQuestionAction(private val viewModel: PinSecurityQuestionViewModel) : () -> Unit {
    override fun invoke() {
        // This runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            val answers =
                ArrayList<SecurityQuestionPayload>().apply {
                    // There is one payload per question item, in list order. An empty list sends
                    // no answers.
                    viewModel.questionItems.value.forEach { questionItem ->
                        add(
                            SecurityQuestionPayload(questionItem.id, questionItem.answer.getText()),
                        )
                    }
                }

            // Show the loading state while the answers are being checked
            viewModel.submitUiState.value = UiModel(isLoading = true)

            val response =
                viewModel.questionRepository(
                    Pair(viewModel.data.allowNewPin, answers),
                )

            // Other result types leave the loading state set above unchanged.
            when (response) {
                is Result.Success -> {
                    viewModel.submitUiState.value =
                        UiModel(isLoading = false, data = response.data).apply {
                            // The flag stays set until a consumer clears it, as
                            // SuccessNavigationAction does.
                            isSuccessEnabled = true
                        }
                }

                is Result.Error -> {
                    viewModel.submitUiState.value =
                        UiModel(isLoading = false, errorMessage = response.exception.message).apply {
                            // This stays set until ClearErrorAction resets it.
                            isErrorEnabled = true
                        }
                }

                else -> {}
            }
        }
    }
}
