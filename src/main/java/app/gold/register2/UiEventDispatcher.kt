package app.gold.register2

/**
 * Passes [UiEvent.Dismissed] to the host [callback].
 */
class UiEventDispatcher(private val callback: (UiEvent) -> Unit) : () -> Unit {
    /**
     * Every call reports Dismissed; no other UiEvent is sent.
     */
    override fun invoke() {
        callback(UiEvent.Dismissed)
    }
}
