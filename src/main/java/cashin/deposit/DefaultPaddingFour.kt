package cashin.deposit

import app.ui.FormField

object DefaultPaddingFour : Function0<FormField> {
    /**
     * A maxLength of 100 is the largest among the FormField providers here.
     */
    override fun invoke(): FormField {
        return FormField(maxLength = 100, minLength = 5)
    }
}
