/*
 * Supplies a new FormField with every parameter at its default on each call.
 */
package cashin.deposit

import app.ui.FormField

object DefaultPaddingZero : Function0<FormField> {
    override fun invoke(): FormField {
        return FormField()
    }
}
