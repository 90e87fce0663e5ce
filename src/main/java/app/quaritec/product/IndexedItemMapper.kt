/*
 * Turns a list position into a value by applying itemSelector to the item at that index.
 */
package app.quaritec.product

internal class IndexedItemMapper(
    private val itemSelector: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return itemSelector(items[index])
    }
}
