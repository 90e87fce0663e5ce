package app.store2

/** Forwards the new search string to [onChange]. */
internal class StringForwardCallback(
    private val onChange: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        // Remembered per onSearchChange in StickyHeaderSearch, giving the field a stable callback
        // instance.
        onChange(newText)
    }
}
