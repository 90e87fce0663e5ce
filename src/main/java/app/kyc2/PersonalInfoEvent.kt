/*
 * Closed set of two personal-info events, Confirmed and Dismissed, allowing exhaustive when
 * checks.
 */
package app.kyc2

sealed class PersonalInfoEvent {
    object Confirmed : app.kyc2.PersonalInfoEvent()
    object Dismissed : app.kyc2.PersonalInfoEvent()
}
