package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState as g0_2

/**
 * Suspend wrapper around the sheet's expand(); StateSelectAction launches it from its scope.
 */
internal suspend fun PersonalInfoNextSuspend(screenState: g0_2) {
    screenState.bottomSheetState.expand()
}
