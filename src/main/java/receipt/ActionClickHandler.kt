/*
 * Binds a fixed receipt action to a handler as a no-argument click callback.
 */
package receipt

import com.renreren.shared.util.ReceiptAction

internal fun ActionClickHandler(onAction: (ReceiptAction) -> Unit, action: ReceiptAction): () -> Unit = { onAction(action) }
