package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState as g0_2

/**
 * Suspend wrapper around the sheet's collapse(), meant to be run from a coroutine.
 */
internal suspend fun PersonalInfoContinueSuspend(screenState: g0_2) {
    screenState.bottomSheetState.collapse()
}
