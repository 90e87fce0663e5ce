/*
 * Results the registration form reports: cancelled, or registered once details are stored.
 */
package app.gold.register2

sealed class RegisterEvent {
    object Cancelled : RegisterEvent()
    object Registered : RegisterEvent()
}
