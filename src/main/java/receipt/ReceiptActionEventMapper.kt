/*
 * Wraps each ReceiptAction in ReceiptEvent.ActionEvent and passes it to the held callback, so
 * action callbacks feed the receipt event flow.
 */
package receipt

import com.renreren.shared.util.ReceiptAction
import receipt.ReceiptEvent as ReceiptIntentEvent

internal class ReceiptActionEventMapper(
    private val callback: (ReceiptIntentEvent) -> Unit,
) : (ReceiptAction) -> Unit {
    override fun invoke(action: ReceiptAction) {
        callback(ReceiptIntentEvent.ActionEvent(action))
    }
}
