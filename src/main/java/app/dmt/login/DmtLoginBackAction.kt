/*
 * Turns a back press into a DismissEvent passed to onAction.
 */
package app.dmt.login

class DmtLoginBackAction(
    private val onAction: (TransferEvent) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        onAction(
            TransferEvent.DismissEvent
        )
    }
}
