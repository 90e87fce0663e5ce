package app.gold.register2

import app.ui.ValidatedInput as InputField

/**
 * Supplies an [InputField] with its default values.
 */
object EmptyDetailsSupplier : () -> Any? {
    /**
     * A constructor call, so every invocation yields a new InputField.
     */
    override fun invoke(): Any? {
        return InputField()
    }
}
