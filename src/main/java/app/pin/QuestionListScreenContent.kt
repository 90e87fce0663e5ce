/*
 * A composable-lambda wrapper that renders the security question list by calling
 * SecurityQuestionItems with its stored arguments and the caller's composer.
 */
package app.pin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.renreren.model.pin.SecurityQuestion
import com.renreren.model.pin.SecurityQuestionData

class QuestionListScreenContent(
    private val data: SecurityQuestionData,
    private val questions: State<List<QuestionItem>>,
    private val onRetry: () -> Unit,
    private val loading: Boolean,
    private val onSelect: (Int, List<SecurityQuestion>) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored, and the stored changedFlags is passed with its
        // lowest bit forced to 1.
        QuestionListKt.SecurityQuestionItems(data,
            questions,
            onRetry,
            loading,
            onSelect,
            composer,
            changedFlags or 1)
    }
}
