package app.dmt.receipt

import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel

/**
 * Creates an action that sends a [DmtReceiptShareAction.ShareWithData] event
 * containing the view model's credential data and pending amount, read when
 * the action is invoked.
 *
 * @param onEvent Event sink receiving the share request.
 * @param viewModel Holds the data put into the event.
 * @return A lambda that when invoked performs the share action.
 */
fun ShareReceiptAction(
    onEvent: (DmtReceiptShareAction) -> Unit,
    viewModel: DmtReceiptViewModel
): () -> Unit {
    return {
        // Capturing viewModel rather than its fields means a lambda built early still sends the
        // values current at invocation.
        onEvent(DmtReceiptShareAction.ShareWithData(viewModel.credentialData, viewModel.pendingAmount))
    }
}
