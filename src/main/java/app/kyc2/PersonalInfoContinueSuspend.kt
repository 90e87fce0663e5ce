package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState

/**
 * Suspend wrapper around the sheet's collapse(), meant to be run from a coroutine.
 */
internal suspend fun PersonalInfoContinueSuspend(screenState: BottomSheetScaffoldState) {
    screenState.bottomSheetState.collapse()
}
