package app.bbps2

// Gives every utility item the same (null) content type.
object NoItemKeyLambda : (Any?) -> Any? {
    /**
     * Returning null for every item puts all utility cells in one content type, so the grid can
     * reuse slots between them.
     */
    override operator fun invoke(item: Any?): Any? = null
}
