package app.profile

/**
 * Function wrapper that sends [ProfileEvent.ProfileTapped].
 */
internal class ProfileHeaderClick(
    private val onEvent: (ProfileEvent) -> Unit
) : () -> Unit {
    /**
     * Sends the shared ProfileTapped object each time; it carries no data.
     */
    override fun invoke() {
        onEvent(ProfileEvent.ProfileTapped)
    }
}
