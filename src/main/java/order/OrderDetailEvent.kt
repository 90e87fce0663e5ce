package order

/** What the order receipt screen asks of its fragment. */
sealed class OrderDetailEvent {
    /** Leave the receipt. */
    object Close : OrderDetailEvent()
}
