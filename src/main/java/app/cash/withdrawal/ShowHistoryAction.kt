/*
 * Zero-argument callback that sends BackEvent to the wrapped event handler.
 */
package app.cash.withdrawal

class ShowHistoryAction(private val onEvent: (CashWithdrawalEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(CashWithdrawalEvent.BackEvent)
    }
}
