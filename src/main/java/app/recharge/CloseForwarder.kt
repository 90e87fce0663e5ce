/*
 * Wraps a home-navigation callback: invoke ignores its argument and always forwards the
 * NavigationEvent.NavigateHome object.
 */
package app.recharge

class CloseForwarder(val onEvent: (NavigationEvent.NavigateHome) -> Unit) :
    (NavigationEvent.NavigateHome) -> Unit {
    override fun invoke(it: NavigationEvent.NavigateHome) {
        onEvent(NavigationEvent.NavigateHome)
    }
}
