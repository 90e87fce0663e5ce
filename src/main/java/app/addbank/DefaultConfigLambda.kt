/*
 * Factory that builds a new AccountNoMatchFieldState from the captured AccountNoFieldState on each
 * call.
 */
package app.addbank

import app.ui.AccountNoMatchFieldState
import app.ui.AccountNoFieldState

internal class DefaultConfigLambda(
    val config: AccountNoFieldState,
) : () -> AccountNoMatchFieldState {
    override fun invoke(): AccountNoMatchFieldState = AccountNoMatchFieldState(config)
}
