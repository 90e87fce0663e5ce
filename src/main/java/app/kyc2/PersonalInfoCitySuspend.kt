package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState as g0_2

/**
 * Used by CitySelectAction; like PersonalInfoNextSuspend, its body only calls b.m().
 */
internal suspend fun app.kyc2.PersonalInfoCitySuspend() {
    b.m()
}
