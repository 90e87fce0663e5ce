/*
 * Maps a numeric index to transform(list[index]); a non-Number index throws ClassCastException.
 */
package app.recharge.electricity

internal class IndexedItemMapper3(
    val transform: (Any?) -> Any?,
    val list: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(index: Any? ) = transform(list[(index as Number).toInt()])
}
