package app.cms.amount

// Forwards the call to the wrapped click callback.
internal class InvokeClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Each call runs onClick again; nothing here limits repeat clicks.
     */
    override fun invoke() = onClick()
}
