package ticket.ui

/**
 * Invokes the provided callback with the Unit payload.
 */
class InvokeCallbackAction(
    private val callback: (Unit) -> Unit
) : () -> Unit {

    /**
     * Adapts a (Unit) -> Unit callback to the no-argument action type.
     */
    override fun invoke() {
        callback(Unit)
    }
}
