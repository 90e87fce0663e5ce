package app.pos2

/**
 * Sends [NavigationEvent.Finish] to the callback.
 */
class DismissAction(
    private val callback: (NavigationEvent) -> Unit
) : () -> Unit {

    /**
     * Finish is sent on every call, so repeated calls send it again.
     */
    override fun invoke() {
        // The toolbar's navigation click always maps to Finish.
        callback(NavigationEvent.Finish)
    }
}
