package taltazo.personal.ui

import app.taltazo.ui.TaltazoEvent

class ClickHandlerLambda(
    private val onClick: (TaltazoEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Ignores context and always sends TaltazoEvent.Empty to onClick.
        onClick(TaltazoEvent.Empty)
    }
}
