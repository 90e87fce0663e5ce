/*
 * Sets the shared enabled state to true each time it is invoked.
 */
package app.sysatro

import androidx.compose.runtime.MutableState

internal class SetEnabledTrueAction(
    private val enabledState: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    enabledState.value = true
  }
}
