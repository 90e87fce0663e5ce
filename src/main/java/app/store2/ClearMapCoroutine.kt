/*
 * Collapses the map bottom sheet, suspending until the collapse finishes.
 */
package app.store2

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun clearMapCoroutine(mapStoreState: BottomSheetScaffoldState) {
    mapStoreState.bottomSheetState.collapse()
}
