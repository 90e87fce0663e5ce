package ticket.ui

/**
 * No-op action passed to the error state view.
 */
object EmptyAction : () -> Unit {
    /**
     * Does nothing; as an object, one instance serves every caller.
     */
    override fun invoke() {
    }
}
