package app.recharge.electricity

/**
 * Wrapper that simply invokes the wrapped action.
 */
class InvokeAction2(private val action: () -> Unit) : () -> Unit {

    /** Executes the wrapped action */
    override operator fun invoke() {
        // Forwards the call unchanged; any exception from action reaches the caller.
        action()
    }
}
