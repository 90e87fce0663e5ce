package app.balance.transfer

/** What the retailer page (balance transfer history) asks its fragment to do. */
sealed class EventHandler {
    object Back : EventHandler()

    /** Open the wallet transfer form for this retailer (its mobile number as [actionId]). */
    data class ItemClicked(val actionId: String?) : EventHandler()
}
