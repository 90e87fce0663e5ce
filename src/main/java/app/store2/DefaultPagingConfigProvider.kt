package app.store2

import app.ui.RegexField as InputFieldState

/** Initial value for the remembered search field state. */
object DefaultPagingConfigProvider : () -> InputFieldState {
    /**
     * Builds a new instance on each call, so remembered states never share one.
     */
    override operator fun invoke(): InputFieldState {
        return InputFieldState(maxLength = 30, minLength = 0, isOptional = true)
    }
}
