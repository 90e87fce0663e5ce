package app.state2

// Supplies a null content type for every list item.
object NoKeyProvider : (Any) -> Any? {
    /**
     * Every item gets the same null type, whatever it holds.
     */
    override fun invoke(item: Any): Any? {
        return null
    }
}
