package ticket.ui

// Navigation arguments of the raise-ticket screen.
data class RaiseTicketFragmentArgs(val orderId: String?) {
    /**
     * orderId may be null; the empty companion allows extension functions on this type.
     */
    companion object
}
