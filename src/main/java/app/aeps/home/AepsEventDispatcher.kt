/*
 * Each time it is invoked, it passes NavOrderDestination.Empty to the onEvent callback given at
 * construction.
 */
package app.aeps.home

class AepsEventDispatcher(
    private val onEvent: (NavOrderDestination) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(NavOrderDestination.Empty)
    }
}
