package app.recharge.electricity

/**
 * Function that ignores its argument and always returns null.
 */
object NullTransform : Function1<Any?, Any?> {

    /**
     * Returns null for any item.
     */
    override operator fun invoke(item: Any?): Any? {
        return null
    }
}
