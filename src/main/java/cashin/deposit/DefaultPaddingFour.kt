package cashin.deposit

import app.ui.FormField

object DefaultPaddingFour : Function0<FormField> {
    /**
     * A minLength (upper limit) of 100 is the largest among the FormField providers here.
     */
    override fun invoke(): FormField {
        return FormField(minLength = 100, maxLength = 5)
    }
}
