/*
 * Builds the same all-default FormField as DefaultPaddingZero, a new one per call.
 */
package cashin.deposit

import app.ui.FormField

object DefaultPaddingZeroAlt : Function0<FormField> {
    override fun invoke(): FormField {
        return FormField()
    }
}
