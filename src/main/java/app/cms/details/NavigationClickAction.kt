/*
 * Back action that sends CmsEvent.Dismiss to the navigation callback.
 */
package app.cms.details

internal class NavigationClickAction(
    private val onNavigation: (CmsEvent) -> Unit
) : Function0<Unit> {
    override fun invoke(): Unit {
        onNavigation(CmsEvent.Dismiss)
    }
}
