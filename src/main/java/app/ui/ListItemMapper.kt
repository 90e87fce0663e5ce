/*
 * Turns an index into mapper applied to the item there; bad indexes throw.
 */
package app.ui

class ListItemMapper(val mapper: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int) = mapper(items[index])
}
