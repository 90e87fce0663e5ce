/*
 * Turns a tap into the submit event sent to the handler.
 */
package app.kyc.dashboard

class SubmitClickAction(
    private val onEvent: (KycEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(KycEvent.SubmitEvent)
    }
}
