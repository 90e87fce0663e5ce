/*
 * Fills a lazy list with one security-question row for each index below data.count, followed by
 * one submit row. Each row passes its work to a content object that is invoked on the item scope.
 */
package app.pin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renreren.model.pin.SecurityQuestion
import com.renreren.model.pin.SecurityQuestionData

class QuestionListContent(
    private val data: SecurityQuestionData,
    private val questions: State<List<QuestionItem>>,
    private val onSelect: (Int, List<SecurityQuestion>) -> Unit,
    private val loading: Boolean,
    private val onRetry: () -> Unit,
    private val changedFlags: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // With count 3 this adds items 0, 1 and 2 and then the submit item, four in all. A count
        // of zero or less yields only the submit item.
        for (i in 0..<data.count) {
            lazyColumn.item {
                SecurityQuestionItem(
                    questions,
                    i,
                    onSelect,
                    data,
                )(this)
            }
        }
        lazyColumn.item {
            SubmitButtonItem(
                questions,
                loading,
                onRetry,
                changedFlags,
            )(this)
        }
    }
}
