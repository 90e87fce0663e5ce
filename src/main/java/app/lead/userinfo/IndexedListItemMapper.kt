/*
 * Turns itemMapper into an index lookup: invoking with an index applies itemMapper to
 * items[index].
 */
package app.lead.userinfo

import kotlin.jvm.internal.Lambda

class IndexedListItemMapper(
    val itemMapper: (Any?) -> Any?,
    val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return itemMapper(items[index])
    }
}
