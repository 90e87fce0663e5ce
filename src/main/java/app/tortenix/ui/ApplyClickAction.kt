package app.tortenix.ui

/** Delegates apply click to provided callback. */
internal class ApplyClickAction(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Forwards every call unchanged and adds no validation or debouncing.
     */
    override fun invoke() = onClick()
}
