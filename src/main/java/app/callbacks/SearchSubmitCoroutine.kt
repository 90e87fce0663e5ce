package app.callbacks

import app.dmt.beneficiary.SearchFilterState

/**
 * Callback wrapper: Coroutine launched by the search-or-add composable
 */
class SearchSubmitCoroutine(
    private val searchState: SearchFilterState,
    private val onQueryChange: (String) -> Unit
) {
    suspend fun run() {
        searchState.enabled = true
        onQueryChange(searchState.query.text)
        // enabled stays true while onQueryChange runs and is cleared when it returns.
        searchState.enabled = false
    }
}
