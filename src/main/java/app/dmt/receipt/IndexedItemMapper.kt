/*
 * Applies mapper to the item at an index; invalid indexes throw.
 */
package app.dmt.receipt

class IndexedItemMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: List<T>
) : (Int) -> R {
    override fun invoke(index: Int): R = mapper(items[index])
}
