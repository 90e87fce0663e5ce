/*
 * Sets the shared visibility flag to true each time it is invoked, and never hides anything.
 */
package app.dmt.transfer

import androidx.compose.runtime.MutableState

class SetVisibleAction(
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visible.value = true
    }
}
