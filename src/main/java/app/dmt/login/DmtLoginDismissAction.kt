/*
 * Clears showFlag first and then calls onDismiss, so the callback already sees the flag as false.
 */
package app.dmt.login

import androidx.compose.runtime.MutableState

class DmtLoginDismissAction(
    private val showFlag: MutableState<Boolean>,
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        showFlag.value = false
        onDismiss()
    }
}
