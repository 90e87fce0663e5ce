/*
 * Turns a list and a mapping function into an index lookup that maps the item at that index.
 */
package app.balance.ui

class IndexedItemMapper(
    private val itemsMapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return itemsMapper(items[index])
    }
}
