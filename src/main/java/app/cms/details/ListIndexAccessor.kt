package app.cms.details

/**
 * Always returns null. The list read still throws IndexOutOfBoundsException for an index outside 0
 * until size.
 */
internal class ListIndexAccessor(
    private val list: List<*>
) : Function1<Int, Any?> {

    // Reads the item at the index and reports no content type
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }

}
