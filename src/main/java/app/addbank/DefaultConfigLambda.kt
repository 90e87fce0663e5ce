package app.addbank

import app.ui.AccountNoMatchFieldState
import app.ui.AccountNoFieldState as BankDetailsField

internal class DefaultConfigLambda(
    val config: BankDetailsField,
) : () -> AccountNoMatchFieldState {
    /**
     * Builds a new field state from the captured config on every call.
     */
    override fun invoke(): AccountNoMatchFieldState = AccountNoMatchFieldState(config)
}
