/*
 * No-argument callback that sends a back event to the supplied navigation handler each time it
 * runs.
 */
package app.kyc.store

class BackNavigationAction(
    private val onNavigate: (NavigationEvent) -> Unit
) : ()->Unit {
    override fun invoke() {
        onNavigate(NavigationEvent.BackEvent)

    }
}
