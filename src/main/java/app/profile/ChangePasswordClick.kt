package app.profile

/**
 * Lightweight function wrapper for the change-password click.
 */
internal class ChangePasswordClick(
    private val onEvent: (ProfileEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // isStartUp stays at its default false for clicks from Profile.
        onEvent(ProfileEvent.ChangePassword())
    }
}
