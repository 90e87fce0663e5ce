package cashin.deposit

/**
 * Forwards [invoke] to the wrapped action.
 */
class InvokeAction(private val onAction: () -> Unit) : () -> Unit {
    /**
     * Runs the wrapped action once per call and keeps no state.
     */
    override fun invoke() = onAction()
}
