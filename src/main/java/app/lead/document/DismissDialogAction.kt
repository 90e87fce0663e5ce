/*
 * Callable as a plain no-argument callback, it hides the dialog by clearing the shared visibility
 * flag.
 */
package app.lead.document

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
