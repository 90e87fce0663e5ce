/*
 * Draws one line of the unstructured statement text, picked by index, through showWeightedText.
 * MiniStatementScreen sets the item count to the list size, so index stays in range.
 */
package ministatement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class UnstructuredTextList(private val unstructuredList: List<String>) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        Content(scope = lazyItemScope, index = index)
    }

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        MiniStatementScreen2.showWeightedText(unstructuredList[index])
    }
}
