package app.profile

/**
 * Lightweight function wrapper for the QR activation click.
 */
internal class QrActivationClick(
    private val onEvent: (ProfileEvent) -> Unit
) : () -> Unit {
    /**
     * Sends the shared QrActivation object on every call; keeps no state.
     */
    override fun invoke() {
        onEvent(ProfileEvent.QrActivation)
    }
}
