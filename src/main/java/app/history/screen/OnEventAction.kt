/*
 * Sends HistoryEvent.CloseEvent to the given handler each time it is invoked.
 */
package app.history.screen

import app.history.HistoryEvent

class OnEventAction(val onEvent:(HistoryEvent) -> Unit): () -> Unit {

    override fun invoke(): Unit {
       onEvent(HistoryEvent.CloseEvent)
    }
}
