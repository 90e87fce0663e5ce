/*
 * Supplies a new FormField from its default constructor on every call.
 */
package app.recharge.electricity

import app.ui.FormField

object DefaultFormStateFactory : () -> FormField {
    override fun invoke(): FormField = FormField()
}
