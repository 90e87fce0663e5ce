/*
 * Sealed set of screen events; Back is the only one, sent when leaving.
 */
package app.dmt.kycwebview

sealed class KycWebViewEvent {
    object Back : KycWebViewEvent()
}
