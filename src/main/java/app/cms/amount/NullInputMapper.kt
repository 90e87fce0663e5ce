package app.cms.amount

// Maps every input to null.
internal object NullInputMapper : (Any) -> Any? {
    /**
     * Ignores spec completely; every call returns null, whatever is passed in.
     */
    override fun invoke(spec: Any): Any? = null
}
