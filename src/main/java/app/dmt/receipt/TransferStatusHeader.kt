/*
 * Shows transferStatus as plain text in the theme's subtitle1 style made bold, with no label or
 * formatting; the instance works as a no-argument composable lambda.
 */
package app.dmt.receipt

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.renreren.model.TransfersData

class TransferStatusHeader(
    private val transfersData: TransfersData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = transfersData.transferStatus,
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
        )
    }
}
