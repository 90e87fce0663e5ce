package cashin.deposit

/**
 * Forwards the text directly to the callback without filtering.
 */
class ForwardStringCallback(
    private val onSearch: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        // Unlike NonEmptySearchCallback, empty strings are passed on too.
        onSearch(query)
    }
}
