/*
 * Shows utrNumber as a labelled row under the text_utr label, after passing it through valueOrNa;
 * an instance acts as a no-argument composable lambda.
 */
package app.dmt.receipt

import app.dmt.receipt.DetailRow as LabeledText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.interceptor.StringUtils.valueOrNa
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransfersData

class UtrRow(
    private val transfersData: TransfersData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LabeledText(label = stringResource(R.string.text_utr), value = transfersData.utrNumber.valueOrNa())
    }
}
