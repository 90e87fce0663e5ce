/*
 * Returns a click callback that sends CloseEvent to the event handler.
 */
package receipt

internal fun ReceiptEventClick(onEvent: (ReceiptEvent) -> Unit): () -> Unit = { onEvent(ReceiptEvent.CloseEvent) }
