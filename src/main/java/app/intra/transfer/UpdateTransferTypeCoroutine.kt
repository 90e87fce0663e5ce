/*
 * Prepares the screen for the chosen transaction type: both transfer kinds refresh the balance and
 * use the transfer-amount hint, while credit requests use the request hint and may prefill the
 * amount.
 */
package app.intra.transfer

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.shared.util.IntraTransactionType

internal class UpdateTransferTypeCoroutine(
    private val transferType: IntraTransactionType,
    private val viewModel: IntraTransferViewModel,
    private val amount: String?,
    private val initialAmount: String
) {
    suspend fun invoke() {
        when (transferType) {
            IntraTransactionType.BALANCE_TRANSFER -> {
                viewModel.fetchBalance()
                // A null amount skips both steps; otherwise it is stored in pendingNote, which
                // also stops ClearAllCoroutine from clearing merchant details, and used to load
                // them.
                amount?.let {
                    viewModel.pendingNote.value = it
                    viewModel.getMerchantDetails(it)
                }
                viewModel.amountHint.value = R.string.text_transfer_amount
            }
            IntraTransactionType.WITHDRAWAL -> {
                viewModel.fetchBalance()
                viewModel.amountHint.value = R.string.text_transfer_amount
            }
            IntraTransactionType.REQUEST_CREDIT -> {
                viewModel.amountHint.value = R.string.text_request_amount
                if (initialAmount.isNotEmpty()) {
                    viewModel.pendingAmount.value = initialAmount
                }
            }
        }
    }
}
