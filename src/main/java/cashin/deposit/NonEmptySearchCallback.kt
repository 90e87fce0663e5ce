package cashin.deposit

/**
 * Only forwards non-empty search queries to the callback.
 */
class NonEmptySearchCallback(
    private val onSearch: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        // An empty string, such as a cleared field, never reaches onSearch.
        if (query.isNotEmpty()) onSearch(query)
    }
}
