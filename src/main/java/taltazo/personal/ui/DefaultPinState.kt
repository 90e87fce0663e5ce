/*
 * Supplies a new FormField with maxLength set to 6 on each call.
 */
package taltazo.personal.ui

import app.ui.FormField

object DefaultPinState : () -> FormField {
    override fun invoke(): FormField = FormField(maxLength = 6)
}
