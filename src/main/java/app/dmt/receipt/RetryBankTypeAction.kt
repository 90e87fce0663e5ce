package app.dmt.receipt

import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.model.TransferDetails

/**
 * Click handler for the try-with-other-bank button. It sends the transaction id together with the
 * maBankTypeId of the first transfer mode of the first offered bank.
 */
class RetryBankTypeAction(
    private val transferDetails: TransferDetails,
    private val viewModel: DmtReceiptViewModel
) : () -> Unit {
    override fun invoke() {
        // Retries only when the first offered bank has a first transfer mode
        transferDetails.tryWithOtherBank?.get(0)?.transferMode?.firstOrNull()?.let { mode ->
            viewModel.tryWithAcceptAmount(
                transferDetails.transactionId,
                mode.maBankTypeId
            )
        }
    }
}
