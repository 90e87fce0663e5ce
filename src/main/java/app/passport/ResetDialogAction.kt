/*
 * Hides a dialog by setting its shared visibility state to false; repeated calls change nothing.
 */
package app.passport

import androidx.compose.runtime.MutableState

internal class ResetDialogAction(
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        dialogVisible.value = false
    }
}
