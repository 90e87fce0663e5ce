/*
 * Same steps as DismissDialogAction, hiding the dialog then emitting Confirm, but shaped to accept
 * a Unit argument.
 */
package app.intra.transfer

import androidx.compose.runtime.MutableState

internal class DismissHandler(
    private val showDialog: MutableState<Boolean>,
    private val onEvent: (IntraTransferEvent) -> Unit
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        showDialog.value = false
        onEvent(IntraTransferEvent.Confirm)
    }

}
