/*
 * Navigation targets for orders, either no destination or the detail screen for one order id.
 */
package app.aeps.home

sealed class NavOrderDestination {

  object Empty : NavOrderDestination()

  data class NavOrderDetail(
    val id: String
  ) : NavOrderDestination()
}
