/*
 * Selects the "map" tab and then expands the bottom sheet; the tab changes before the expand
 * animation suspends.
 */
package app.store2

import androidx.compose.runtime.MutableState
import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun setMapTabCoroutine(mapTabState: MutableState<String>, mapStoreState: BottomSheetScaffoldState) {
    mapTabState.value = "map"
    mapStoreState.bottomSheetState.expand()
}
