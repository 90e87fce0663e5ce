package app.gold.register2

/**
 * Passes [RegisterEvent.Cancelled] to the host [callback].
 */
class ActionDispatcher(private val callback: (RegisterEvent) -> Unit) : () -> Unit {
    /**
     * Every call reports Cancelled; no other RegisterEvent is sent.
     */
    override fun invoke() {
        callback(RegisterEvent.Cancelled)
    }
}
