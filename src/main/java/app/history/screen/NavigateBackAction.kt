/*
 * Wraps a navigation callback as a no-argument function that always emits ScreenAction.Default.
 */
package app.history.screen

class NavigateBackAction(private val onNavigationEvent: (ScreenAction) -> Unit) :

    () -> Unit {
    override fun invoke() = onNavigationEvent(ScreenAction.Default)
}
