package cashin.deposit

/**
 * No-op callback that ignores the given path.
 */
object PathNoOpLambda : Function1<String, Unit> {
    /**
     * Any path, including an empty one, is accepted and discarded.
     */
    override fun invoke(path: String) {
        // deliberately empty
    }
}
