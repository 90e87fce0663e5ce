/*
 * Invoking it sets the shared Boolean visibility state to false.
 */
package app.balance.ui

import androidx.compose.runtime.MutableState

class HideDialogAction(private val visible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visible.value = false
    }
}
