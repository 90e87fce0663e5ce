package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState

/**
 * Used by CitySelectAction; like PersonalInfoNextSuspend, its body only calls expand().
 */
internal suspend fun PersonalInfoCitySuspend(screenState: BottomSheetScaffoldState) {
    screenState.bottomSheetState.expand()
}
