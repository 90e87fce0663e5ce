package app.kyc2

import m0.g0_2

/**
 * Used by CitySelectAction; like PersonalInfoNextSuspend, its body only calls b.m().
 */
internal suspend fun app.kyc2.PersonalInfoCitySuspend() {
    b.m()
}
