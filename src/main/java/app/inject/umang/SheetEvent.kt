package app.inject.umang

/** What the government-services history screen asks its fragment for. */
sealed class SheetEvent {
    /** Leave the screen. */
    object Dismissed : SheetEvent()

    /** Open the date-range picker of the filter. */
    object Expanded : SheetEvent()
}
