package cashin.deposit

import app.ui.FormField

object DefaultPaddingTwo : Function0<FormField> {
    /**
     * Differs from DefaultPaddingOne only in its first two arguments.
     */
    override fun invoke(): FormField {
        return FormField(15, 8, null, 25)
    }
}
