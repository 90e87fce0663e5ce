package app.profile

import androidx.compose.runtime.MutableState

/**
 * Sets the visibility state to false.
 */
internal class DismissDialogAction(
    private val visibleState: MutableState<Boolean>
) : () -> kotlin.Unit {
    override fun invoke() {
        // Only hides; calling it again leaves the state false.
        visibleState.value = false
    }
}
