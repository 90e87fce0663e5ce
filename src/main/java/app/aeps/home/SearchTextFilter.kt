package app.aeps.home

internal fun SearchTextFilter(
    onQueryChange: (String) -> Unit
): (String) -> Unit {
    // Empty text is forwarded too, so clearing the field clears the search.
    return { onQueryChange(it) }
}
