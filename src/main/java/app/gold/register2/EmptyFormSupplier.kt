package app.gold.register2

import app.ui.PhoneFieldState

/**
 * Supplies a [PhoneFieldState] with its default values.
 */
object EmptyFormSupplier : () -> Any? {
    /**
     * A constructor call, so every invocation yields a new PhoneFieldState.
     */
    override fun invoke(): Any? {
        return PhoneFieldState()
    }
}
