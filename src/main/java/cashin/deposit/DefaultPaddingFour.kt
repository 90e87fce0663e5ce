package cashin.deposit

import app.ui.FormField

object DefaultPaddingFour : Function0<FormField> {
    /**
     * A first argument of 100 is the largest among the FormField providers here.
     */
    override fun invoke(): FormField {
        return FormField(100, 5, null, 25)
    }
}
