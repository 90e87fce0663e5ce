/*
 * Navigation requests from lead registration; NavigateOTP carries the phone number.
 */
package app.lead.registration

sealed class NavigationEvent() {
    data class NavigateOTP(val phoneNumber: String) : NavigationEvent()
}
