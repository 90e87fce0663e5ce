/*
 * Adapts an item callback to an index callback by looking up items[index].
 */
package app.store2

class IndexedItemLambda<T, R>(
   val onItemClick: (T) -> R?,
   val items: List<T>
) : (Int) -> R? {
   override fun invoke(index: Int): R? = onItemClick(items[index])
}
