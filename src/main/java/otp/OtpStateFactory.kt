/*
 * Creates a new FormField each time rememberSaveable needs an initial OTP field state.
 */
package otp

import app.ui.FormField

object OtpStateFactory: () -> FormField{
    override fun invoke(): FormField = FormField()

}
