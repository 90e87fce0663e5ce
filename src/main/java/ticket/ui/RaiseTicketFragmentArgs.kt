package ticket.ui

// Navigation arguments of the raise-ticket screen.
data class RaiseTicketFragmentArgs(val orderId: String?) {
    /**
     * orderId may be null; the empty companion allows extension functions on this type.
     */
    companion object
}

/** Reads the optional "orderId" argument (absent or null: a ticket not about an order). */
fun RaiseTicketFragmentArgs.Companion.fromBundle(bundle: android.os.Bundle): RaiseTicketFragmentArgs {
    bundle.classLoader = RaiseTicketFragmentArgs::class.java.classLoader
    return RaiseTicketFragmentArgs(bundle.getString("orderId"))
}
