/*
 * Each call returns a new FormField with its default values.
 */
package app.kyc2

import app.ui.FormField

object BlankTextStateFactory : () -> FormField {
    override fun invoke(): FormField = FormField()
}
