/*
 * Returns a callback that ignores the action it is given and sends CloseEvent.
 */
package receipt

import com.renreren.shared.result.Action

internal fun ActionResultHandler(onEvent: (ReceiptEvent) -> Unit): (action: Action) -> Unit = { onEvent(ReceiptEvent.CloseEvent) }
