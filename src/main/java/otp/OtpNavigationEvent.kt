/*
 * Results the OTP screen reports to its navigation callback: back or verified.
 */
package otp

sealed class OtpNavigationEvent {
    object Back : OtpNavigationEvent()
    data class Verified(val pin: Boolean) : OtpNavigationEvent()
}
