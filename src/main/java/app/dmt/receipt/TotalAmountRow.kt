/*
 * Renders the total amount as one labelled row, inserting transfersData.totalAmount into the rupee
 * amount string; an instance acts as a no-argument composable lambda.
 */
package app.dmt.receipt

import app.dmt.receipt.DetailRow as LabeledText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransfersData

class TotalAmountRow(
    private val transfersData: TransfersData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LabeledText(label = stringResource(R.string.text_total_amount), value = stringResource(R.string.symbol_rupees_amount, transfersData.totalAmount))
    }
}
