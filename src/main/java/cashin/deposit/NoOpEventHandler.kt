/*
 * Accepts every CashInScreenState and ignores it, so calling it has no effect.
 */
package cashin.deposit

object NoOpEventHandler : Function1<CashInScreenState, Unit> {
    override fun invoke(state: CashInScreenState) {
        // Does nothing
    }
}
