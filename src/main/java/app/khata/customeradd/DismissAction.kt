/*
 * Sends the dismiss navigation event to the supplied callback each time it is invoked.
 */
package app.khata.customeradd

class DismissAction(
    private val onNavigate: (KhataNavEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(KhataNavEvent.Dismiss)
    }
}
