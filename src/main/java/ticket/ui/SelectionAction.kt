package ticket.ui

import kotlin.jvm.internal.Lambda

// Sends the Selected event to the callback.
class SelectionAction(val onEvent: (TicketEvent) -> Unit) : Lambda<Unit>(0), Function0<Unit> {
/**
 * Every call sends TicketEvent.Selected; no other event or data is passed.
 */
override fun invoke() {
onEvent(TicketEvent.Selected)
}
}
