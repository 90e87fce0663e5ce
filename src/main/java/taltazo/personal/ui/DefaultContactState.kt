/*
 * Supplies a new FormField with default settings on each call.
 */
package taltazo.personal.ui

import app.ui.FormField

object DefaultContactState : () -> FormField {
    override fun invoke(): FormField = FormField()
}
