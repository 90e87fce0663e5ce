/*
 * Wraps a navigation callback as a no-argument function that sends NavigationEvent.NavigateBack
 * each time it is invoked.
 */
package app.recharge

class ClickAction(
  private val onClick: (NavigationEvent) -> Unit
  ) : () -> Unit {
  override fun invoke() {
    onClick(NavigationEvent.NavigateBack)
  }
}
