package ticket.ui

import kotlin.jvm.internal.Lambda

// Passes the captured ticket string to the callback.
class StringCallbackAction(val onTicketChange: (String) -> Unit, val ticket: String) : Lambda<Unit>(0), Function0<Unit> {
/**
 * The ticket string is fixed at construction; every call passes that same value.
 */
override fun invoke() {
onTicketChange(ticket)
}
}
