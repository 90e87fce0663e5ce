/*
 * Clears the shared error state by setting its flag to false and its message to empty.
 */
package app.dmt.transfer

import androidx.compose.runtime.MutableState

class ResetErrorAction(
    private val errorState: MutableState<Pair<Boolean, String>>,
) : () -> Unit {
    override fun invoke() {
        errorState.value = Pair(first = false, second = "")
    }
}
