package cashin.deposit

import app.ui.FormField

object DefaultPaddingThree : Function0<FormField> {
    /**
     * Shares null and 25 with the other padding providers; only the first two arguments differ.
     */
    override fun invoke(): FormField {
        return FormField(12, 4, null, 25)
    }
}
