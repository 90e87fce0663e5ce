package app.balance.transfer

/**
 * Maps a list position to itemMapper applied to the element at that position. An index outside
 * items throws.
 */
class IndexedItemMapper(
    private val itemMapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return itemMapper(items[index])
    }
}
