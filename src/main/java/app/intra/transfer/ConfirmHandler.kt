/*
 * Callback taking Unit that hides the dialog before emitting IntraTransferEvent.Cancel, so the
 * dialog is closed first.
 */
package app.intra.transfer

import androidx.compose.runtime.MutableState

internal class ConfirmHandler(
    private val showDialog: MutableState<Boolean>,
    private val onEvent: (IntraTransferEvent) -> Unit
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        showDialog.value = false
        onEvent(IntraTransferEvent.Cancel)
    }
}
