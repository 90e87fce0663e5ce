package app.store2

/** Default retry action that does nothing. */
internal object EmptyClickAction : Function0<Unit> {
    /**
     * Default for onErrorRetry; retry taps are ignored unless a handler is passed.
     */
    override fun invoke() {
    }
}
