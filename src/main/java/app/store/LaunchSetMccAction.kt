/*
 * Click callback that launches runSetMccQuery on scope and returns at once; the query becomes
 * "mcc" before the sheet expands.
 */
package app.store

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSetMccAction(
    private val scope: CoroutineScope,
    private val queryState: MutableState<String>,
    private val sheetState: androidx.compose.material.BottomSheetScaffoldState
) : () -> Unit {

    override fun invoke() {
        scope.launch { runSetMccQuery(queryState, sheetState) }
    }
}
