package app.store2

import androidx.compose.material.BottomSheetScaffoldState as g0_2

/** Awaits the sheet state's suspend call. */
internal suspend fun AwaitStoreCoroutine(viewModel: g0_2) {
                // Unlike ClearQueryCoroutine, this awaits the call without checking the sheet
                // state first.
                viewModel.bottomSheetState.collapse()
}
