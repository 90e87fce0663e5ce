package evvevik

/** Dispatches the Back event. */
class BackEventDispatcher(private val handler: (AgreementEvent) -> Unit) : () -> Unit {
    /**
     * Sends AgreementEvent.Back on every call, with no arguments needed.
     */
    override fun invoke() { handler(AgreementEvent.Back) }
}
