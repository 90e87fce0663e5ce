package app.recharge

sealed class NavigationEvent {
    /**
     * Only receipt navigation carries data, and its order id is never null.
     */
    data class ReceiptNavigation(val orderId: String) : NavigationEvent()
    object NavigateBack : NavigationEvent()
    object NavigateHome : NavigationEvent()
    /** The header's change action: pick another operator (then circle) for the number. */
    object ChangeOperator : NavigationEvent()
}
