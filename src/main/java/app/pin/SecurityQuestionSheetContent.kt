/*
 * Composable holder that unpacks an optional (index, questions) pair and renders QuestionList with
 * it. It hands each row's content to a QuestionListContent built from the question UI model, the
 * answer rows, the coroutine scope, the selection callback and the sheet state. This class only
 * passes those five values through.
 */
package app.pin

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.pin.SecurityQuestion
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SecurityQuestionSheetContent(
    private val indexedQuestions: Pair<Int, List<SecurityQuestion>>?,
    private val questionsState: UiModel<Pair<Int, List<SecurityQuestion>>>,
    private val answerStates: State<List<QuestionItem>>,
    private val scope: CoroutineScope,
    private val onQuestionSelected: (Int, SecurityQuestion) -> Unit,
    private val sheetState: SwipeableState<SheetState>,
) {
    @Composable
    operator fun invoke() {
        // A null pair falls back to index 0 and an empty list, so QuestionList still renders, with
        // no items.
        val (index, allQuestions) = indexedQuestions ?: (0 to emptyList())

        QuestionList(
            index = index,
            allQuestions = allQuestions,
            content = QuestionListContent(questionsState, answerStates, scope, onQuestionSelected, sheetState),
        )
    }
}
