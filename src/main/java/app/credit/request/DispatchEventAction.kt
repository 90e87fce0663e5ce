/*
 * Zero-argument callback that passes Event.Default to onEvent on every invocation.
 */
package app.credit.request

internal class DispatchEventAction(
    private val onEvent: (Event) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(Event.Default)
    }
}
