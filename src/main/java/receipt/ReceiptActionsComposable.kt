/*
 * Holds the action-button slot as a lambda that forwards its action, label and callback to
 * RetryButton.
 */
package receipt

import androidx.compose.runtime.Composable
import com.renreren.shared.util.ReceiptAction

internal val ReceiptActionsComposable: @Composable (action: ReceiptAction, label: String, onAction: (ReceiptAction) -> Unit) -> Unit = { action, label, onAction ->
    RetryButton(action,label,onAction)
  }
