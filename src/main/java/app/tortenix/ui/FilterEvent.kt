package app.tortenix.ui

/** What the settlement history screen reports to its fragment: Dismiss closes it. */
sealed class FilterEvent {
    object Dismiss : FilterEvent()
}
