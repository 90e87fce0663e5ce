package dratevan

/**
 * What the retailer transaction history screen asks its fragment to do.
 */
sealed class HistoryEvent {
    /** Leave the screen. */
    object Back : HistoryEvent()

    /** Pick the date range of the list. */
    object SelectDate : HistoryEvent()

    /** Pick one retailer to list (the retailer picker, DistributorListActivity). */
    object SelectRetailer : HistoryEvent()
}
