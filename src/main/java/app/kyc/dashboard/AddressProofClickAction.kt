/*
 * Forwards a tap to the handler as the address proof event.
 */
package app.kyc.dashboard

class AddressProofClickAction(
    private val onEvent: (KycEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(KycEvent.AddressProofEvent)
    }
}
