/*
 * Adapts a Boolean MutableState into a callback that writes each value to it.
 */
package evvevik

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
