/*
 * Sealed set of actions the profile screen emits; only ChangePassword and Agreement carry data.
 */
package app.profile

sealed class ProfileEvent {
    data class ChangePassword(val isStartUp: Boolean = false) : ProfileEvent()
    data class Agreement(val url: String) : ProfileEvent()
    object ProfileTapped : ProfileEvent()
    object ManagePin : ProfileEvent()
    object QrActivation : ProfileEvent()
}
