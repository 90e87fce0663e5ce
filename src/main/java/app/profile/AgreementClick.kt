package app.profile

/**
 * Lightweight function wrapper for the agreement click.
 */
internal class AgreementClick(
    private val onEvent: (ProfileEvent) -> Unit,
    private val url: String
) : () -> Unit {
    /**
     * Each click builds a new Agreement event with the url captured at construction.
     */
    override fun invoke() {
        onEvent(ProfileEvent.Agreement(url))
    }
}
