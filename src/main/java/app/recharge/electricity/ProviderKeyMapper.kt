package app.recharge.electricity

// Maps a list index to the value the given function returns for the item at that index.
class ProviderKeyMapper(
    private val keyMapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must be below items.size, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = keyMapper(items[index])
}
