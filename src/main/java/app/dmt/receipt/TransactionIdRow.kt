/*
 * Shows the transaction id as a labelled row, turning maTransfersId into text with toString; an
 * instance can be invoked as a no-argument composable lambda.
 */
package app.dmt.receipt

import app.dmt.receipt.DetailRow as LabeledText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransfersData

class TransactionIdRow(
    private val transfersData: TransfersData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LabeledText(label = stringResource(R.string.text_transaction_id), value = transfersData.maTransfersId.toString())
    }
}
