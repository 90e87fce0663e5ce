package taltazo.personal.ui

import app.ui.EmailFieldState

object DefaultFormState : () -> EmailFieldState {
    /**
     * Each call returns a new EmailFieldState; no instance is shared.
     */
    override fun invoke(): EmailFieldState = EmailFieldState()
}
