/*
 * Singleton factory that returns a new, default FormField on every call.
 */
package app.pin

import app.ui.FormField

object OtpStateFactory : Function0<FormField> {
    override operator fun invoke(): FormField {
        return FormField()
    }
}
