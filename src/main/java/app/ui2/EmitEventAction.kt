/*
 * Back action that sends QrItem.Placeholder through the screen's event callback.
 */
package app.ui2

import app.qr.QrItem

internal class EmitEventAction(private val onEvent: (QrItem) -> Unit,): Function0<Unit> {

    override operator fun invoke(){
        onEvent(QrItem.Placeholder)
    }
}
