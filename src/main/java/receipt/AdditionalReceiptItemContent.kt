/*
 * Renders one additional receipt data entry by passing it to AdditionalDataRow.
 */
package receipt

import androidx.compose.runtime.Composable
import com.renreren.model.AdditionalReceiptData

@Composable
internal fun AdditionalReceiptItemContent(data: AdditionalReceiptData) {
    AdditionalDataRow(data)
}
