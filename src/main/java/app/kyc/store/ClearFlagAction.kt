/*
 * Callback that sets a shared Boolean Compose state to false, used here to close the picker
 * dialog.
 */
package app.kyc.store

import androidx.compose.runtime.MutableState

class ClearFlagAction(private val flag: MutableState<Boolean>) :() -> Unit{
    override fun invoke() {
        flag.value = false
    }
}
