/*
 * Shows the transfer mode as a labelled row, passing transfersData.transferMode through
 * unformatted; an instance is usable as a no-argument composable lambda.
 */
package app.dmt.receipt

import app.dmt.receipt.DetailRow as LabeledText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransfersData

class TransferModeRow(
    private val transfersData: TransfersData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LabeledText(label = stringResource(R.string.text_transfer_mode), value = transfersData.transferMode)
    }
}
