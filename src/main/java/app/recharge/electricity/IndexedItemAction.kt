/*
 * Applies payload to the list element at the given index, and an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package app.recharge.electricity

class IndexedItemAction(
    private val payload: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return payload(items[index])
    }
}
