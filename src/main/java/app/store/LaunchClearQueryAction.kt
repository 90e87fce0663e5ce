/*
 * Click callback that launches runClearQuery on scope and returns at once, so the sheet collapses
 * first and the query is emptied afterwards.
 */
package app.store

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchClearQueryAction(
    private val scope: CoroutineScope,
    private val sheetState: androidx.compose.material.BottomSheetScaffoldState,
    private val queryState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        scope.launch { runClearQuery(sheetState, queryState) }
    }
}
