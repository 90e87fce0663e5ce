/*
 * Draws the raw transferStatus text using a bold copy of the current MaterialTheme subtitle1
 * typography; calling the instance emits this single Text in the composition.
 */
package app.dmt.receipt

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.renreren.model.TransfersData

class TransferStatusLabel(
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
