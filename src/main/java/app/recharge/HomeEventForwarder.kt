/*
 * Adapts a home-navigation callback: invoke discards the received event and always passes the
 * NavigationEvent.NavigateHome object on.
 */
package app.recharge

class HomeEventForwarder(val onEvent: (NavigationEvent.NavigateHome) -> Unit) :
    (NavigationEvent.NavigateHome) -> Unit {
    override fun invoke(it: NavigationEvent.NavigateHome) {
        onEvent(NavigationEvent.NavigateHome)
    }
}
