/*
 * Each call flips the shared Boolean state, so true becomes false and false becomes true.
 */
package app.balance.ui

import androidx.compose.runtime.MutableState

internal class ToggleFlagAction (
    private val visibleState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {

        // Toggle the visibility state
        visibleState.value = !visibleState.value
    }

}
