/*
 * Renders additional receipt data by handing the list to TransactionList.
 */
package receipt

import androidx.compose.runtime.Composable
import com.renreren.model.AdditionalReceiptData

@Composable
internal fun AdditionalDetailsListContent(data: List<AdditionalReceiptData>) {
    TransactionList(data)
}
