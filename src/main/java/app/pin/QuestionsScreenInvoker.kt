/*
 * A composable-lambda wrapper that renders QuestionList with its stored selection, questions and
 * callback. The incoming changed value is ignored, and changedFlags is passed with its lowest bit
 * set.
 */
package app.pin

import androidx.compose.runtime.Composer
import com.renreren.model.pin.SecurityQuestion

class QuestionsScreenInvoker(
    private val selectedIndex: Int,
    private val questions: List<SecurityQuestion>,
    private val onSelect: (Int, SecurityQuestion) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        QuestionListKt.QuestionList(selectedIndex,
            questions,
            onSelect,
            composer,
            changedFlags or 1)
    }
}
