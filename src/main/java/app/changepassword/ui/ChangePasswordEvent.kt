package app.changepassword.ui

/**
 * Events the change-password screen reports: dismissal (back arrow) and success (the success dialog confirmed).
 */
sealed class ChangePasswordEvent {
    object Dismissed : ChangePasswordEvent()
    object Success : ChangePasswordEvent()
}
