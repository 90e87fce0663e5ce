package app.profile

/**
 * Lightweight function wrapper for the manage-pin click.
 */
internal class ManagePinClick(
    private val onEvent: (ProfileEvent) -> Unit
) : () -> Unit {
    /**
     * Sends the shared ManagePin object on every call; keeps no state.
     */
    override fun invoke() {
        onEvent(ProfileEvent.ManagePin)
    }
}
