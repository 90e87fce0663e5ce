package app.store2

/** Function1 that always returns null. */
internal object NullResultFunction : Function1<Any?, Any?> {
    /**
     * Ignores its argument; any caller using the result must handle null.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
