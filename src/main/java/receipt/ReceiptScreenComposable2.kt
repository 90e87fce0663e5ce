/*
 * Forwards the receipt and the paddingValues callback to ReceiptDetails as receipt and
 * onActionClick.
 */
package receipt

import androidx.compose.runtime.Composable
import com.renreren.model.Receipt

@Composable
internal fun ReceiptScreenComposable2(data: Receipt, paddingValues: (String) -> Unit) {
    ReceiptDetails(
        receipt = data,
        onActionClick = paddingValues,
    )
}
