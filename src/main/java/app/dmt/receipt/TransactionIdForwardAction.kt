/*
 * Ignores its argument and forwards the stored transaction id, or an empty string when null.
 */
package app.dmt.receipt

import com.renreren.model.TransferDetails

class TransactionIdForwardAction(
    private val onTransactionId: (String) -> Unit,
    private val transferDetails: TransferDetails
) : (String) -> Unit {
    override fun invoke(ignored: String) = onTransactionId(transferDetails.transactionId.orEmpty())
}
