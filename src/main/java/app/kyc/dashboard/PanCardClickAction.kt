/*
 * Turns a tap into the PAN card event sent to the handler.
 */
package app.kyc.dashboard

class PanCardClickAction(
    private val onEvent: (KycEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(KycEvent.PanCardEvent)
    }
}
