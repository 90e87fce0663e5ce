/*
 * Turns a tap into the back event sent to the handler.
 */
package app.kyc.dashboard

class BackClickAction(
    private val onEvent: (KycEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(KycEvent.BackEvent)
    }
}
