/*
 * Draws one row of the paged list: a loaded evalue as an EvalueStatusItem, or a ProgressSpinner
 * while its entry is still null.
 */
package app.cashin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.ProgressSpinner
import com.renreren.model.Evalue

class EvalueItemContent(
    private val onUrlClick: (String) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int,
        evalue: Evalue?
    ) {
        // NavigationEventNoOp drops navigation events from the row. Only URL clicks leave the row,
        // through a StringCallbackAdapter remembered per onUrlClick.
        evalue?.let { readonlyValue ->
            EvalueStatusItem(evalue = readonlyValue, onUrlClick = remember(onUrlClick) { StringCallbackAdapter(onUrlClick) }, onNavigate = NavigationEventNoOp
            )
        } ?: ProgressSpinner()
    }
}
