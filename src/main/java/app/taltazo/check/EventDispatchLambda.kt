package app.taltazo.check

import app.taltazo.ui.TaltazoEvent

//GEN-LAMBDA
class EventDispatchLambda(
    val onEvent: (TaltazoEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // This always sends TaltazoEvent.Empty, whatever caller invokes it.
        onEvent(TaltazoEvent.Empty)
    }
}
