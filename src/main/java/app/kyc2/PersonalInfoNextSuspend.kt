package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState

/**
 * Suspend wrapper around the sheet's expand(); StateSelectAction launches it from its scope.
 */
internal suspend fun PersonalInfoNextSuspend(screenState: BottomSheetScaffoldState) {
    screenState.bottomSheetState.expand()
}
