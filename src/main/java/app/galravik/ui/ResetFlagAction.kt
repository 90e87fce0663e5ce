/*
 * Callback that sets the given boolean Compose state to false each time it is invoked.
 */
package app.galravik.ui

import androidx.compose.runtime.MutableState

class ResetFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val state = flagState
        state.value = false
    }
}
