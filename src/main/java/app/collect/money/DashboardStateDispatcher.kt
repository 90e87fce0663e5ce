/*
 * Each invoke resets the dashboard by sending the empty state to the injected callback.
 */
package app.collect.money

class DashboardStateDispatcher(private val onStateChange: (DashboardState) -> Unit) {
    operator fun invoke() {
        onStateChange(DashboardState.DashboardEmpty)
    }
}
