package app.recharge.electricity

/** Maps an item index to the result of [delegate] for the item at that index. */
class IndexedItemMapper2(private val delegate: Function1<Any?, Any?>, private val indexedItems: List<Any?>) : Function1<Int, Any?> {
    /**
     * index must lie in 0 until indexedItems.size, or get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = delegate.invoke(indexedItems[index])
}
