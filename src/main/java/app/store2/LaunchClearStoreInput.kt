/*
 * Returns a click lambda that launches the sheet collapse and name reset in the given scope,
 * because collapsing suspends and a click handler cannot.
 */
package app.store2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState

private fun LaunchClearStoreInput(coroutineScope: CoroutineScope, storeSheetState: BottomSheetScaffoldState, storeName: MutableState<String>): () -> Unit {
    return {
        coroutineScope.launch {
            ClearStoreInputCoroutine(storeSheetState, storeName)
        }
    }
}
