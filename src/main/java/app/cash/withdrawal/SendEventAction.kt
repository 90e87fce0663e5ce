/*
 * Click callback that always sends AddBankEvent to the wrapped handler.
 */
package app.cash.withdrawal

class SendEventAction(
    private val onEvent: (CashWithdrawalEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        return onEvent(CashWithdrawalEvent.AddBankEvent)
    }
}
