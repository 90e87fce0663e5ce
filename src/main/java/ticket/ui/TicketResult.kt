/*
 * Closed set of ticket result states, with only Idle declared.
 */
package ticket.ui

sealed class TicketResult {
    object Idle : TicketResult()
}
