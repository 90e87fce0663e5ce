/*
 * Receives MoreEvent values and opens the theme dialog by writing true into the MutableState it
 * shares with the screen on MoreEvent.Success. Every other event is ignored.
 */
package app.more.theme

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class MoreEventCollector(
    val showThemeDialog: MutableState<Boolean>
) : FlowCollector<MoreEvent> {

    override suspend fun emit(value: MoreEvent) {
        if (value is MoreEvent.Success) {
            showThemeDialog.value = true // Show theme dialog
        }
    }
}
