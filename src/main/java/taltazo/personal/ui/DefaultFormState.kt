package taltazo.personal.ui

import app.ui.EmailFieldState as ChoiceFieldState

object DefaultFormState : () -> ChoiceFieldState {
    /**
     * Each call returns a new ChoiceFieldState; no instance is shared.
     */
    override fun invoke(): ChoiceFieldState = ChoiceFieldState()
}
