/*
 * Sets the shared visibility flag to true, showing whatever it controls.
 */
package app.khata3

import androidx.compose.runtime.MutableState

class ShowFlagAction(private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visible.value = true
    }
}
