package app.notification

/**
 * Back navigation always reports ScreenState.Empty to the wrapped callback.
 */
class NavigateBackAction(private val lambda: (ScreenState) -> Unit) : () -> Unit {
    override fun invoke() {
        lambda(ScreenState.Empty)
    }
}
