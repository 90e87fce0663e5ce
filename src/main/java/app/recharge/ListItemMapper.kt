/*
 * Turns a list index into the mapper's result for the item at that index; an out-of-range index
 * throws.
 */
package app.recharge

class ListItemMapper(
  private val mapper: (Any?) -> Any?,
  private val items: List<Any?>
  ) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return mapper(items[index])
  }
}
