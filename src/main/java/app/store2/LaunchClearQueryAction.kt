/*
 * Adapts a no-argument callback into a coroutine launch that collapses an expanded bottom sheet
 * and clears the query.
 */
package app.store2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

/** Launches [ClearQueryCoroutine] in [coroutineScope]. */
internal class LaunchClearQueryAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val mutableQuery: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns immediately; collapsing and clearing run later in the scope.
        coroutineScope.launch {
            ClearQueryCoroutine(sheetState, mutableQuery)
        }
    }
}
