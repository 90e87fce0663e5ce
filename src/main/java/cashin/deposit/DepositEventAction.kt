/*
 * Invoking it always reports CashInScreenState.Idle to the wrapped callback.
 */
package cashin.deposit

class DepositEventAction(
    private val onAction: (CashInScreenState) -> Unit
) : Function0<Unit> {
    override fun invoke() = onAction(CashInScreenState.Idle)
}
