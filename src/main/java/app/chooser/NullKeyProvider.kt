package app.chooser

/**
 * Content type lambda for list items that always returns null, so every item
 * shares the same (null) content type.
 */
internal object NullKeyProvider : Function1<Any?, Any?> {

    /**
     * p1 is ignored, so the result never depends on the item.
     */
    override fun invoke(p1: Any?): Any? = null
}
