/*
 * Turns a tap into the upload store image event for the handler.
 */
package app.kyc.dashboard

class UploadStoreImageClickAction(
    private val onEvent: (KycEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(KycEvent.UploadStoreImageEvent)
    }
}
