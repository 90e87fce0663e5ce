package evvevik

import androidx.compose.runtime.MutableState

/** Stores the given value in the flag state. */
class FlagStateSetter(private val target: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * Always overwrites the state, even when the value is the same.
     */
    override fun invoke(value: Boolean) { target.value = value }
}
