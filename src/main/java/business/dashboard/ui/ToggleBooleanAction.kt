/*
 * Zero-argument callback that flips the given MutableState, which recomposes anything reading it.
 */
package business.dashboard.ui

import androidx.compose.runtime.MutableState

class ToggleBooleanAction(private val toggleState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
    }
}
