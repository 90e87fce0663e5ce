/*
 * Handles picking a question from the sheet. It turns off the result model's success flag, calls
 * onSelect for the entry at the chosen index, and then closes the sheet in a coroutine.
 */
package app.pin

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.pin.SecurityQuestion
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SelectQuestionAction(
    private val resultModel: UiModel<Pair<Int, List<SecurityQuestion>>>,
    private val questions: State<List<QuestionItem>>,
    private val scope: CoroutineScope,
    private val onSelect: (Int, SecurityQuestion) -> Unit,
    private val sheetState: SwipeableState<SheetState>
) : Function2<Int, SecurityQuestion, Unit>  {
    override fun invoke(index: Int, question: SecurityQuestion) {
        resultModel.isSuccessEnabled = false
        // Walks the current question items. Only the item whose position equals index triggers
        // onSelect, and the others are rebuilt with their existing state.
        questions.value.mapIndexed { it, state ->
            if (it == index) {
                onSelect(it, question)
            } else {
                QuestionItem(it, state.state)
            }
        }
        scope.launch {
            sheetState.animateTo(SheetState.Closed)
        }
    }
}
