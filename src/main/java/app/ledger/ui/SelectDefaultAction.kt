/*
 * Callback that sends CreditLedgerEvent.Retry to the given handler each time it is invoked.
 */
package app.ledger.ui

private class SelectDefaultAction(
    private val onAction: (CreditLedgerEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onAction(CreditLedgerEvent.Retry)
    }
}
