/*
 * Composable holder that passes the security-question sheet the current values of three UI model
 * states, plus the answer rows, and connects the view model to the sheet's callbacks. Reading each
 * state's value inside invoke subscribes this composition to it, so a change to any of them
 * recomposes the sheet.
 */
package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import com.renreren.model.pin.SecurityQuestion
import com.renreren.shared.result.UiModel

class SecurityQuestionContent(
    private val answerStates: State<List<QuestionItem>>,
    private val uiModelState: State<UiModel<Any>>,
    private val questionsState: State<UiModel<Pair<Int, List<SecurityQuestion>>>>,
    private val otpUiModelState: State<UiModel<Any>>,
    private val viewModel: PinSecurityQuestionViewModel,
) {
    /**
     * New listener and action objects are built on every recomposition. submit runs
     * ValidateQuestionAction, which posts its outcome to the view model's submit state.
     */
    @Composable
    operator fun invoke() {
        // onClick filters the available questions, while onSelectedItem records the chosen
        // question and adds an answer entry.
        SecurityQuestionSheet(
            uiModel = uiModelState.value,
            uiData = questionsState.value,
            answer = otpUiModelState.value,
            question = answerStates,
            onClick = AnswerChangeListener(viewModel),
            submit = ValidateQuestionAction(viewModel),
            onSelectedItem = QuestionSelectedListener(viewModel),
        )
    }
}
