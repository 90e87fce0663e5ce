package app.store2

import androidx.compose.material.BottomSheetScaffoldState as g0_2

internal suspend fun clearLocationCoroutine(mapStoreState: g0_2) {
    // Makes the same call as setMapTabCoroutine, without changing the tab.
    mapStoreState.bottomSheetState.expand()
}
