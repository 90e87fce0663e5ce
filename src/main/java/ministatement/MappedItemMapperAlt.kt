/*
 * Works the same as MappedItemMapper, turning an index into mapper(items[index]), and is used for
 * the unstructured text list.
 */
package ministatement

class MappedItemMapperAlt(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
