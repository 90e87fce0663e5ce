package app.state2

/**
 * Adapter: Forwards a Next event to the callback as a new NavigationEvent.Next.
 */
class CallbackAdapter(
    private val callback: (NavigationEvent) -> Unit
) : (NavigationEvent.Next) -> Unit {
    override fun invoke(data: NavigationEvent.Next) {
        // Wraps the received payload in a fresh Next rather than forwarding the same instance.
        callback(NavigationEvent.Next(data.data))
    }
}
