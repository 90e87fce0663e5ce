/*
 * Navigation callback that emits SuccessNavigation carrying the editing flag, read at the moment
 * of invocation.
 */
package app.khata.customeradd

import androidx.compose.runtime.State

class EditStateEventAction(
    private val onEvent: (KhataNavEvent) -> Unit,
    private val isEditing: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        onEvent(KhataNavEvent.SuccessNavigation(isEditing.value))
    }
}
