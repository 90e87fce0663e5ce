package receipt

import androidx.compose.runtime.Composable
import com.renreren.model.Receipt
import com.renreren.shared.util.ReceiptAction

/**
 * UI layout for receipt screen
 *
 * @param receipt [Receipt] object containing receipt details
 * @param action [ReceiptAction] for action button
 * @param onAction Called when the action button is clicked
 * @param onAdditionalDetails Called when the additional details button is clicked
 */
@Composable
internal fun ReceiptScreen(
  receipt: Receipt,
  action: ReceiptAction,
  onCopy: (String) -> Unit,
  onAction: (ReceiptAction) -> Unit,
  onAdditionalDetails: () -> Unit
) {
  // Delegates directly to ReceiptBody. Here onCopy precedes onAction, matching this signature
  // rather than ReceiptScaffoldContent's order.
  ReceiptBody(receipt, action, onCopy, onAction, onAdditionalDetails)
}
