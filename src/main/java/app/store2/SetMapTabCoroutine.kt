package app.store2

import androidx.compose.runtime.MutableState
import androidx.compose.material.BottomSheetScaffoldState as g0_2

internal suspend fun setMapTabCoroutine(mapTabState: MutableState<String>, mapStoreState: g0_2) {
    // The tab is set to "map" before the store call runs.
    mapTabState.value = "map"
    mapStoreState.bottomSheetState.expand()
}
