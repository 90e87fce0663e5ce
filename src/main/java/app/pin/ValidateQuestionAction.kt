/*
 * Submit callback that checks the security answers. It turns every question row's id and answer
 * text into payloads, marks the submit state as loading, calls the question repository with the
 * allowNewPin setting and those payloads, and then publishes success or error to the submit state.
 * It runs in the view model's scope, so the work continues after the composable leaves and is
 * cancelled along with the view model.
 */
package app.pin

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import com.renreren.model.pin.SecurityQuestionPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import com.google.gson.Gson

class ValidateQuestionAction(private val viewModel: PinSecurityQuestionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val answers =
                ArrayList<SecurityQuestionPayload>().apply {
                    // The rows are read when the coroutine starts, so edits made after that point
                    // do not change this request.
                    viewModel.questionItems.value.forEach { questionItem ->
                        add(
                            SecurityQuestionPayload(questionItem.id, questionItem.answer.text),
                        )
                    }
                }

            // Show the loading state while the answers are being checked
            viewModel._submitUiState.value = UiModel(loading = true)

            val response =
                viewModel.questionRepository(
                    Pair(viewModel.data.allowNewPin, answers),
                )

            when (response) {
                is Result.Success -> {
                    // On success, the JSON of the submitted answers becomes the model's data and
                    // the success flag is set.
                    viewModel._submitUiState.value =
                        UiModel<Any>(loading = false, data = Gson().toJson(answers)).apply {
                            isSuccessEnabled = true
                        }
                }

                is Result.Error -> {
                    // On error, the exception's message, which may be null, becomes the error and
                    // the error flag is set.
                    viewModel._submitUiState.value =
                        UiModel<Any>(loading = false, error = response.exception.message).apply {
                            isErrorEnabled = true
                        }
                }

                else -> {}
            }
        }
    }
}
