/*
 * Returns mapper applied to the item at the numeric index it receives.
 */
package app.device.manual

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
): (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return mapper(items[(index as Number).toInt()])
    }
}
