/*
 * Maps a list index to transform applied to the item there.
 */
package app.store

class IndexedItemMapper1(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
