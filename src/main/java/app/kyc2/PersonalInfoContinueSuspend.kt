package app.kyc2

import androidx.compose.material.BottomSheetScaffoldState as g0_2

/**
 * Suspend wrapper around b.l(), meant to be run from a coroutine.
 */
internal suspend fun app.kyc2.PersonalInfoContinueSuspend() {
    b.l()
}
