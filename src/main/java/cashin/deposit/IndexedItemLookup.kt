package cashin.deposit

/**
 * Maps a list index to the content type of the item at that index.
 */
class IndexedItemLookup(
    private val itemRenderer: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * The index must be within items; the item goes to itemRenderer.
     */
    override fun invoke(index: Int): Any? = itemRenderer(items[index])
}
