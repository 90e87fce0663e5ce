/*
 * Maps the list element at a given index through the mapper; an index out of range throws.
 */
package app.bbps2

class ListItemLambda(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
