/*
 * Function object that sends TransferEvent.Dismiss to the given callback each time it is invoked.
 */
package app.balance.transfer

class DismissAction(
    private val callback: (TransferEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        callback(TransferEvent.Dismiss)
    }
}
