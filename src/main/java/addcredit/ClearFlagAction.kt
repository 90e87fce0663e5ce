/*
 * Sets the held Boolean state to false each time it is invoked.
 */
package addcredit

class ClearFlagAction(
  val enabledFlag: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    enabledFlag.value = false
  }
}
