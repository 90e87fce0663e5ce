/*
 * Works as a click action that hides whatever the flag controls by setting it to false.
 */
package app.cash.withdrawal

import androidx.compose.runtime.MutableState

class DismissDialogAction(
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
