/*
 * Callback that resets the held text state to an empty string whenever it is invoked.
 */
package app.sysatro

import androidx.compose.runtime.MutableState

class ClearStringAction(
    private val textState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        textState.value = ""
    }
}
