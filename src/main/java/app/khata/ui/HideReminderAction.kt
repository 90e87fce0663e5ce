/*
 * Function object that only hides a dialog by clearing its flag.
 */
package app.khata.ui

import androidx.compose.runtime.MutableState

class HideReminderAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
