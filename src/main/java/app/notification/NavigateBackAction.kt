package app.notification

/**
 * Back navigation always reports ScreenState.Empty to the wrapped callback.
 */
class NavigateBackAction(private val onNavigation: (ScreenState) -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigation(ScreenState.Empty)
    }
}
