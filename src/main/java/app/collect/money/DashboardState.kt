/*
 * Models the dashboard content: either nothing, or a typed data string.
 */
package app.collect.money

sealed class DashboardState {
    object DashboardEmpty : DashboardState()
    data class DashBoard(val type: String, val data: String) : DashboardState()
}
