/*
 * Maps a list index to a key by applying keyMapper to that element.
 */
package app.dmt.refund

class LazyItemKeyMapper<T>(private val keyMapper: (T) -> Any?, private val transfersList: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val element = transfersList.get(index);
        return keyMapper(element);
    }
}
