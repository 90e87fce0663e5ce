package app.store2

import androidx.compose.material.BottomSheetScaffoldState

/** Awaits the sheet state's suspend call. */
internal suspend fun AwaitStoreCoroutine(sheetState: BottomSheetScaffoldState) {
                // Unlike ClearQueryCoroutine, this awaits the call without checking the sheet
                // state first.
                sheetState.bottomSheetState.collapse()
}
