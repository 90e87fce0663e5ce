/*
 * Three singleton events the user-info screen can emit: Dismiss, Retry and Confirm.
 */
package app.lead.userinfo

sealed class UserInfoUiEvent {
    object Dismiss : UserInfoUiEvent()
    object Retry : UserInfoUiEvent()
    object Confirm : UserInfoUiEvent()
}
