/*
 * Callback that sets the held boolean state to false when invoked.
 */
package app.sysatro

import androidx.compose.runtime.MutableState

class SetFalseAction(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        flagState.value = false
    }
}
