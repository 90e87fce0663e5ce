/*
 * Sets the paired state to false with an empty string, clearing both parts in a single assignment.
 */
package app.cash.withdrawal

import androidx.compose.runtime.MutableState

class ResetDialogState(
    private val state: MutableState<Pair<Boolean, String>>
) : () -> Unit {
    override fun invoke() {
        state.value = Pair(false, "")
    }
}
