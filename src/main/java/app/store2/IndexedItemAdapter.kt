package app.store2

/**
 * Returns callback(items[index]); an index outside the list throws.
 */
class IndexedItemAdapter(private val callback: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return callback(items[p1])
    }
}
