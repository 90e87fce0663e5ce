/*
 * Builds the body of one lazy-list item for a transfer receipt from a TransferDetails record.
 * Elements are emitted top to bottom in a fixed order, separated by spacers and dividers: status
 * label, payment status tracker, an optional retry button, company name and address, the
 * transaction id row, the amount, labelled remitter, beneficiary and agent rows, the transaction
 * charges and a bold heading. Taps are handed to small action objects: the retry button calls the
 * view model through RetryBankTypeAction, and the transaction row copies through
 * CopyTransactionIdAction.
 */
package app.dmt.receipt

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import receipt.NameAddressSection
import receipt.RupeeAmount
import receipt.TransactionRow
import receipt.StatusLabel as TransactionStatusLabel
import app.ui.LabelledValueRow as labelledValueRow
import app.ui.Spacer as spacer
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.model.TransferDetails
import androidx.compose.material.Button

class ReceiptDetailsItemContent(
    private val transferDetails: TransferDetails,
    private val viewModel: DmtReceiptViewModel,
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Lowercased with the root locale, so a status such as "FAILED" reaches the label as
        // "failed".
        val status = transferDetails.transactionstatus.lowercase()
        spacer()
        TransactionStatusLabel(status = status)
        spacer()
        PaymentStatusTracker(transferDetails = transferDetails)
        // Offers a retry only when other banks are available
        if (!transferDetails.tryWithOtherBank.isNullOrEmpty()) {
            spacer()
            // RetryBankTypeAction reads tryWithOtherBank[0], which the surrounding non-empty check
            // guarantees exists; the tap does nothing if that bank has no transfer mode.
            Button(
                onClick = RetryBankTypeAction(transferDetails, viewModel),
                modifier = Modifier.fillMaxWidth(),
                content = { Text(text = stringResource(R.string.text_try_with_other_bank)) }
            )
        }
        spacer()
        NameAddressSection(
            name = transferDetails.company,
            address = transferDetails.address
        )
        spacer()
        // A null transaction id is shown as an empty string, and the row's string callback sends
        // its value to the clipboard.
        TransactionRow(
            orderId = transferDetails.transactionId.orEmpty(),
            timer = transferDetails.addedon,
            onOrderIdChanged = CopyTransactionIdAction(context = context)
        )
        spacer()
        Divider()
        // The amount is framed by margin_medium gaps rather than the spacer's default size.
        spacer(dimensionResource(R.dimen.margin_medium))
        RupeeAmount(amount = transferDetails.amount)
        spacer(dimensionResource(R.dimen.margin_medium))
        Divider()
        spacer()
        labelledValueRow(
            label = stringResource(R.string.text_remitter_name),
            value = transferDetails.remitterName
        )
        spacer()
        labelledValueRow(
            label = stringResource(R.string.text_remitter_mobile),
            value = transferDetails.mobileNumber
        )
        spacer()
        labelledValueRow(
            label = stringResource(R.string.text_beneficiary_name),
            value = transferDetails.beneficiaryName
        )
        spacer()
        labelledValueRow(
            label = stringResource(R.string.text_beneficiary_bank),
            value = transferDetails.bankName
        )
        spacer()
        labelledValueRow(
            label = stringResource(R.string.text_beneficiary_account_number),
            value = transferDetails.accountNumber
        )
        spacer()
        labelledValueRow(
            label = stringResource(R.string.text_partner_bank),
            value = transferDetails.agentBankName
        )
        spacer()
        labelledValueRow(
            label = stringResource(R.string.text_agent_id),
            value = transferDetails.agentId
        )
        spacer()
        // Unlike the plain-text rows above, charges are formatted through the rupee amount string.
        labelledValueRow(
            label = stringResource(R.string.text_transaction_charges),
            value = stringResource(R.string.symbol_rupees_amount, transferDetails.transactionCharges)
        )
        spacer(dimensionResource(R.dimen.margin_medium))
        Divider()
        spacer()
        // Caption style recoloured to onSurface at 16sp bold, ending the item as a section
        // heading.
        Text(
            text = stringResource(R.string.text_transaction_details),
            style = MaterialTheme.typography.caption.copy(
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )
        spacer()
    }
}
