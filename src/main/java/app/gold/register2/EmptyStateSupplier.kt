package app.gold.register2

import app.ui.FormField

/**
 * Supplies a [FormField] with its default values.
 */
object EmptyStateSupplier : () -> Any? {
    /**
     * A constructor call, so every invocation yields a new FormField.
     */
    override fun invoke(): Any? {
        return FormField()
    }
}
