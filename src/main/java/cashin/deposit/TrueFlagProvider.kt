package cashin.deposit

import app.ui.FormField

object TrueFlagProvider : Function0<FormField> {
    /**
     * The only provider here that passes true rather than null as the third argument.
     */
    override fun invoke(): FormField {
        return FormField(20, 0, true, 21)
    }
}
