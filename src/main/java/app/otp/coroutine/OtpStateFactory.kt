package app.otp.coroutine

import app.ui.FormField

/**
 * Creates a [FormField] with its default values.
 */
object OtpStateFactory : () -> FormField {
    /**
     * Builds a new instance on every call, so callers never share field state.
     */
    override fun invoke(): FormField = FormField()
}
