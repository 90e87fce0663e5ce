package app.taltazo.rc

import app.taltazo.ui.TaltazoEvent

class CloseActionLambda(val callback: Function1<TaltazoEvent, Unit>) : Function0<Unit> {
    /**
     * Each invoke sends TaltazoEvent.Empty to the callback; nothing else is passed.
     */
    override fun invoke() {
        callback(TaltazoEvent.Empty)
    }
}
