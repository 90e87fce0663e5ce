/*
 * Cancel handler that closes the review by setting the shared showDialog state to false.
 */
package app.gold.compose

import androidx.compose.runtime.MutableState

class DismissAction(
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }
}
