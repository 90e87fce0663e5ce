/*
 * Collapses the store bottom sheet, then empties the entered store name once collapsing finishes.
 */
package app.store2

import androidx.compose.runtime.MutableState
import androidx.compose.material.BottomSheetScaffoldState

suspend fun ClearStoreInputCoroutine(sheetState: BottomSheetScaffoldState, storeName: MutableState<String>) {
    sheetState.bottomSheetState.collapse()
    storeName.value = ""
}
