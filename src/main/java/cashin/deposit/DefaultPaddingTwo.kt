package cashin.deposit

import app.ui.FormField

object DefaultPaddingTwo : Function0<FormField> {
    /**
     * Differs from DefaultPaddingOne only in its length limits.
     */
    override fun invoke(): FormField {
        return FormField(minLength = 15, maxLength = 8)
    }
}
