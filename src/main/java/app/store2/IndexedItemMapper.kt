package app.store2

// Maps a list index to the mapper's result for the item at that index.
internal class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(
        index: Any?,
    ): Any? {
        // A non-Number index throws ClassCastException, and a fraction is truncated, so 2.7 reads
        // item 2.
        return mapper(items[(index as Number).toInt()])
    }
}
