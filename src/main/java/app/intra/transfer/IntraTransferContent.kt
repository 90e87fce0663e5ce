/*
 * Shows the amount in SuccessMessage; its dismiss closes the dialog and emits Confirm, while its
 * confirm closes it and emits Cancel.
 */
package app.intra.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel

@Composable
internal fun IntraTransferContent(
    amountState: MutableState<String>,
    viewModel: IntraTransferViewModel,
    showDialogState: MutableState<Boolean>,
    onEvent: (IntraTransferEvent) -> Unit
) {
    val amount by amountState

    // Buttons are enabled only when phoneNumber equals REQUEST_CREDIT; each handler is remembered
    // under both inputs, so it is rebuilt only when either changes.
    SuccessMessage(
        text = amount,
        enableButtons = viewModel.phoneNumber.value == "REQUEST_CREDIT",
        onDismiss = remember(showDialogState, onEvent) { DismissHandler(showDialogState, onEvent) },
        onConfirm = remember(showDialogState, onEvent) { ConfirmHandler(showDialogState, onEvent) }
    )
}
