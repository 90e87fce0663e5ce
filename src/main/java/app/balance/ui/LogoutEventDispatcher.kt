/*
 * Click handler that, each time it is called, sends HomeEvent.Dismiss to its callback.
 */
package app.balance.ui

internal class LogoutEventDispatcher  (
    private val onEvent: (HomeEvent) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onEvent.invoke(HomeEvent.Dismiss)
    }
}
