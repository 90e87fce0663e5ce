/*
 * Wraps a navigation callback as a click lambda sending Back.
 */
package app.recharge.mobile

internal class NavigateOnClick(
    private val onNavigation: (RechargeNavigationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigation(RechargeNavigationEvent.Back)
    }
}
