/*
 * Looks up the item at a numeric index and returns the mapper's result for it.
 */
package app.store2

internal class IndexedItemMapperAlt(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(
        index: Any?,
    ): Any? {
        return mapper(items[(index as Number).toInt()])
    }
}
