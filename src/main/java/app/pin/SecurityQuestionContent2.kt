/*
 * Composable that gives PinPinUtils the current values of the screen and question-list models, the
 * result state run through get_uiState, and the question items as a live State.
 */
package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import com.renreren.model.pin.SecurityQuestion
import com.renreren.shared.result.UiModel

class SecurityQuestionContent2(
    private val questions: State<List<QuestionItem>>,
    private val uiState: State<UiModel<Any>>,
    private val questionsState: State<UiModel<Pair<Int, List<SecurityQuestion>>>>,
    private val resultState: State<UiModel<Any>>,
    private val viewModel: PinSecurityQuestionViewModel,
) {
    @Composable
    operator fun invoke() {
        // New handler objects are built on every recomposition, and each is bound to the same view
        // model.
        PinPinUtils(
            uiState.value,
            questionsState.value,
            get_uiState(resultState),
            questions,
            QuestionsLoadedHandler(viewModel),
            LoadQuestionsAction(viewModel),
            QuestionSelectedHandler(viewModel),
        )
    }
}
