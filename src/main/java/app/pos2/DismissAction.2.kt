package app.pos2

/**
 * Sends [NavigationEvent.Finish] to the callback.
 */
internal class DismissAction(private val callback: (NavigationEvent) -> Unit) : () -> Unit {
    /**
     * Finish is sent on every call, so repeated calls send it again.
     */
    override fun invoke() {
        callback(NavigationEvent.Finish)
    }
}
