package app.ui

import androidx.compose.runtime.MutableState

/**
 * Class to reset the provided value to false.
 */
internal class ResetValueAction(private val value: MutableState<Boolean>) : () -> Unit{
    override fun invoke() {
        // Sets false on every call, whatever the current value.
        value.value = false
    }
}
