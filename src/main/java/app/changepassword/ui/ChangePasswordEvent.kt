package app.changepassword.ui

/**
 * Events the change-password screen reports; dismissal is the only one.
 */
sealed class ChangePasswordEvent {
    object Dismissed : ChangePasswordEvent()
    object Success : ChangePasswordEvent()
}
