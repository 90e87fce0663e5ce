package app.inject.gold

import app.ui.AccountNoFieldState

/**
 * Each call builds a new field state allowing 9 to 18 characters.
 */
internal class ProvideInitialState : () -> AccountNoFieldState {
    override fun invoke(): AccountNoFieldState =
        AccountNoFieldState(
            maxLength = 18,
            minLength = 9
        )
}
