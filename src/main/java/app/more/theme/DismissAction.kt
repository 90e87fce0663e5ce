/*
 * Closes a dialog by setting the shared Boolean visibility state to false.
 */
package app.more.theme

import androidx.compose.runtime.MutableState

class DismissAction(private val state: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        state.value = false
    }

}
