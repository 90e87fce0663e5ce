/*
 * Only true changes state, showing the dialog; false leaves visibility unchanged.
 */
package app.bank.search

import androidx.compose.runtime.MutableState

class DialogVisibleSetter(private val dialogVisible: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            dialogVisible.value = true
        }
    }
}
