/*
 * Expands the map bottom sheet, suspending until the expand finishes.
 */
package app.store2

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun clearLocationCoroutine(mapStoreState: BottomSheetScaffoldState) {
    mapStoreState.bottomSheetState.expand()
}
