/*
 * Each call wraps the same injected account-number state in a new AccountNoMatchFieldState.
 */
package app.inject.gold

import app.ui.AccountNoFieldState
import app.ui.AccountNoMatchFieldState

internal class WrapStateProvider(
    private val state: AccountNoFieldState
) : () -> AccountNoMatchFieldState {
    override fun invoke(): AccountNoMatchFieldState =
        AccountNoMatchFieldState(state)
}
