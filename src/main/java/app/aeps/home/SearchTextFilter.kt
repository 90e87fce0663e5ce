package app.aeps.home

internal fun SearchTextFilter(
    onQueryChange: (String) -> Unit
): (String) -> Unit {
    // Empty text is dropped, so clearing the field keeps the last non-empty query.
    return { if (it.length > 0) onQueryChange(it) }
}
