package app.store2

import androidx.compose.material.BottomSheetScaffoldState as g0_2

/**
 * Makes a single call on mapStoreState.b and changes nothing else.
 */
internal suspend fun clearMapCoroutine(mapStoreState: g0_2) {
    mapStoreState.bottomSheetState.collapse()
}
