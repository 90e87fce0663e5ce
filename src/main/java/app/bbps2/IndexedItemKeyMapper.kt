package app.bbps2

// ────────────────────────────────────────────────────────────────────────────────
//  UTILITY CATEGORY GRID
// ────────────────────────────────────────────────────────────────────────────────
// Maps a grid index to the content type of the item at that index.
class IndexedItemKeyMapper<T>(private val keySelector: (T) -> Any?, private val items: List<T>) :
    Function1<Int, Any?> {
    /**
     * An index outside items throws. The grid passes only indices below the count it was given.
     */
    override fun invoke(index: Int): Any? = keySelector(items[index])
}
