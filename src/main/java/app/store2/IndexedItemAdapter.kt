/*
 * Maps an index to the callback's result for items[index]; an out-of-range index throws.
 */
package app.store2

class IndexedItemAdapter(private val callback: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return callback(items[index])
    }
}
