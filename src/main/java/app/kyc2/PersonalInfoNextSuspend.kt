package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState as g0_2

/**
 * Suspend wrapper around b.m(); StateSelectAction launches it from its scope.
 */
internal suspend fun app.kyc2.PersonalInfoNextSuspend() {
    b.m()
}
