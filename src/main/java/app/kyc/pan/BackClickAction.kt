/*
 * Adapts a navigation callback into a no-argument click handler that always reports a back press.
 */
package app.kyc.pan

class BackClickAction(private val onNavigationEvent: (NavEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigationEvent(NavEvent.BackPressed)
    }
}
