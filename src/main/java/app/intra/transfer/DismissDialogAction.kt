/*
 * No-argument callback that hides the dialog and then emits IntraTransferEvent.Confirm, so the
 * dialog closes before the event runs.
 */
package app.intra.transfer

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val showDialog: MutableState<Boolean>,
    private val onEvent: (IntraTransferEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onEvent(IntraTransferEvent.Confirm)
    }
}
