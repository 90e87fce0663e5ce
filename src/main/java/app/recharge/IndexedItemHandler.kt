/*
 * Maps an index to list[index] and returns callback's result for it; indexes out of range throw.
 */
package app.recharge

class IndexedItemHandler(
    val callback: (Any?) -> Any?,
    val list: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return callback(list[index])
    }
}
