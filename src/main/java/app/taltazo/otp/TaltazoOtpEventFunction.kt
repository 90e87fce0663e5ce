package app.taltazo.otp

import app.taltazo.ui.TaltazoEvent

/**
 * Turns onEvent into a no-argument callback that always sends TaltazoEvent.Empty.
 */
class TaltazoOtpEventFunction(private val onEvent: (TaltazoEvent) -> Unit) : () -> Unit {
    override operator fun invoke() {
        onEvent.invoke(TaltazoEvent.Empty)
    }
}
