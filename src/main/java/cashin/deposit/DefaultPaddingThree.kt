package cashin.deposit

import app.ui.FormField

object DefaultPaddingThree : Function0<FormField> {
    /**
     * Same form as the other padding providers; only the length limits differ.
     */
    override fun invoke(): FormField {
        return FormField(minLength = 12, maxLength = 4)
    }
}
