package app.kyc2

import app.ui.RegexField as ChoiceFieldState

object DefaultChoiceStateFactory : () -> ChoiceFieldState {
    /**
     * Each call builds a new ChoiceFieldState with its default values.
     */
    override fun invoke(): ChoiceFieldState = ChoiceFieldState()
}
