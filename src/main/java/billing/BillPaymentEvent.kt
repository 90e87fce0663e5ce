package billing

/** What the bill payment screen asks its fragment for: back, or the receipt of a paid bill. */
sealed class BillPaymentEvent {
    object NavigateUp : BillPaymentEvent()
    data class NavigateReceipt(val orderId: String, val masterId: Int) : BillPaymentEvent()
}
