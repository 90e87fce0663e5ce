/*
 * Forwards a tap to onEvent as the add-customer dashboard event.
 */
package app.callbacks

internal class AddCustomerClickAction(private val onEvent: (KhataDashboardEvent) -> Unit) : Function0<Unit> {
  override fun invoke() {
    onEvent(KhataDashboardEvent.AddCustomerEvent)
  }
}
