/*
 * Navigation events the forgot-password screen emits; only going back is defined.
 */
package forgotpassword

sealed class ForgotPasswordEvent {
    object BackEvent : ForgotPasswordEvent()
}
