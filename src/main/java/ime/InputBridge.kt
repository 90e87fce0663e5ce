/*
 * Forwards input callbacks to the host. Key events go to its current input connection, which must
 * be a BaseInputConnection or the cast throws; codes are wrapped in CodeEvent.
 */
package ime

import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection

class InputBridge(
    private val host: InputHost,
) : InputCallback {
    override fun onKeyEvent(event: KeyEvent) {
        val connection = host.inputConnection.value as BaseInputConnection
        connection.sendKeyEvent(event)
    }

    override fun onCode(code: Int) {
        host.events(CodeEvent(code))
    }

    override fun onItems(items: List<InputItem>) {
        host.items(items)
    }
}
