/*
 * Forwards a submit click to the event handler as SubmitEvent.
 */
package app.sysatro

internal class OnSubmitClickAction(
    private val onEvent: (SysaTroEvent) -> Unit
) : () -> Unit {
  override fun invoke() {
    onEvent(SysaTroEvent.SubmitEvent)
  }
}
