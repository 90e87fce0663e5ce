package taltazo.personal.ui

import app.taltazo.ui.TaltazoEvent

/**
 * Each invocation sends TaltazoEvent.Empty to onEvent, carrying no form data.
 */
fun ContinueAction(onEvent: (TaltazoEvent) -> Unit): () -> Unit {
    return { onEvent(TaltazoEvent.Empty) }
}
