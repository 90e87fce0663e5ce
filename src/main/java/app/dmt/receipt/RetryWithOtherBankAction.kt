package app.dmt.receipt

import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.model.TransferDetails

/**
 * Behaves the same as RetryBankTypeAction. The transaction id is sent with the maBankTypeId of the
 * first offered bank's first transfer mode.
 */
class RetryWithOtherBankAction(
    private val transferDetails: TransferDetails,
    private val viewModel: DmtReceiptViewModel
) : () -> Unit {
    override fun invoke() {
        // Retries only when the first offered bank has a first transfer mode
        transferDetails.tryWithOtherBank?.firstOrNull()?.transferMode?.firstOrNull()?.let { mode ->
            viewModel.tryWithAcceptAmount(
                transferDetails.transactionId,
                mode.maBankTypeId
            )
        }
    }
}
