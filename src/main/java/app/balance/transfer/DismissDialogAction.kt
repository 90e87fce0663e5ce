/*
 * Zero-argument callback that hides a dialog by setting showDialog to false.
 */
package app.balance.transfer

import androidx.compose.runtime.MutableState

class DismissDialogAction(
   private val showDialog: MutableState<Boolean>
) : () -> Unit {
   override fun invoke() {
      showDialog.value = false
   }
}
