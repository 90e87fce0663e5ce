/*
 * Supplies a new FormField with minLength 18 and maxLength 9 on each call.
 */
package cashin.deposit

import app.ui.FormField

object DefaultPaddingOne : Function0<FormField> {
    override fun invoke(): FormField {
        return FormField(minLength = 18, maxLength = 9)
    }
}
