/*
 * Reads the item at the index, throwing if the index is out of range, and always returns null.
 */
package app.cash.withdrawal

import kotlin.jvm.internal.Lambda

class ListIndexLookup(@JvmField val items: List<*>) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
