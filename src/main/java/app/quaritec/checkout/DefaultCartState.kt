package app.quaritec.checkout

import app.ui.RegexField as ChoiceFieldState

/**
 * Builds a fresh ChoiceFieldState on every call; callers never share one instance.
 */
object DefaultCartState : () -> ChoiceFieldState {
    override fun invoke(): ChoiceFieldState = ChoiceFieldState(maxLength = 100)
}
