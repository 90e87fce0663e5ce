/*
 * Closed set of outcomes the login screen sends to its navigation callback; three carry data, and
 * two are plain objects.
 */
package app.login

sealed class LoginNavigationEvent {
    data class Success(val pin: Boolean) : LoginNavigationEvent()
    data class Otp(val phone: String) : LoginNavigationEvent()
    data class ChangePassword(val isStartUp: Boolean = true) : LoginNavigationEvent()
    object ForgotPasswordRequested : LoginNavigationEvent()
    object RegisterRequested : LoginNavigationEvent()
}
