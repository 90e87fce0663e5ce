package app.store2

/** Forwards a String value to [onChange]. */
internal class StringCallbackForwarder(
    private val onChange: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // Like StringForwardCallback, forwards each value unchanged and keeps no state.
        onChange(newValue)
    }
}
