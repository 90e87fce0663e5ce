package brilavex

import app.taltazo.ui.TaltazoEvent

class SelectActionInvoker(
    private val onAction: (TaltazoEvent) -> Unit
) : Function0<Unit> {
    /**
     * Sends TaltazoEvent.Empty no matter when or how it is invoked.
     */
    override fun invoke() = onAction(TaltazoEvent.Empty)
}
