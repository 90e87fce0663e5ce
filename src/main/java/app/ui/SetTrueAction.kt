/*
 * A callback that sets the held Boolean state to true each time it runs.
 */
package app.ui

import androidx.compose.runtime.MutableState

class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
