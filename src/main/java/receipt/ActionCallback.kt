package receipt

/**
 * A simple lambda that executes an action when invoked.
 *
 * @property action The block of code to execute
 */
class ActionCallback(
    val action: () -> Unit,
) : () -> Unit {
    /**
     * Invokes the action.
     */
    override fun invoke() {
        // Forwards every call to action with no guard, so each invocation runs it again.
        action()
    }
}
