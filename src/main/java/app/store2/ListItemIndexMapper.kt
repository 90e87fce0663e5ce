package app.store2

/** Maps a list index to [onItem] applied to the item at that index. */
internal class ListItemIndexMapper(
    private val onItem: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // The argument must be a Number within bounds, else ClassCastException or
        // IndexOutOfBoundsException; 2.7 truncates to index 2.
        return onItem(items[(index as Number).toInt()])
    }
}
