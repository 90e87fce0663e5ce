/*
 * Sets the shared visibility flag to false, hiding whatever it controls.
 */
package app.khata3

import androidx.compose.runtime.MutableState

class HideFlagAction(private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
