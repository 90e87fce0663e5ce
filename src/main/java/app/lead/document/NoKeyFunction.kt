package app.lead.document

/** Content type shared by every document item: none. */
object NoKeyFunction : (Any?) -> Any? {
    /**
     * Ignores the item, so the list never varies by item type.
     */
    override fun invoke(item: Any?): Any? = null
}
