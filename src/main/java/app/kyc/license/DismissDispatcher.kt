/*
 * Turns a no-argument callback into sending UploadAction.Dismiss to onEvent.
 */
package app.kyc.license

class DismissDispatcher(
    private val onEvent: (UploadAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(UploadAction.Dismiss)
    }
}
