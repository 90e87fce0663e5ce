package cashin.deposit

import app.ui.FormField

object TrueFlagProvider : Function0<FormField> {
    /**
     * The only provider here that sets defaultValue (true).
     */
    override fun invoke(): FormField {
        return FormField(maxLength = 20, defaultValue = true)
    }
}
