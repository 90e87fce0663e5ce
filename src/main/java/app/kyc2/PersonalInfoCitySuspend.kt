package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState as g0_2

/**
 * Used by CitySelectAction; like PersonalInfoNextSuspend, its body only calls expand().
 */
internal suspend fun PersonalInfoCitySuspend(screenState: g0_2) {
    screenState.bottomSheetState.expand()
}
