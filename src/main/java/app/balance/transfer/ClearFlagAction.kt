/*
 * Zero-argument callback that sets the shared showDialog state to false.
 */
package app.balance.transfer

import androidx.compose.runtime.MutableState

class ClearFlagAction(
   private val showDialog: MutableState<Boolean>
) : () -> Unit {
   override fun invoke() {
      showDialog.value = false
   }
}
