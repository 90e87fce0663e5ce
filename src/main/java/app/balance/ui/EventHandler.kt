/*
 * Wraps onEvent: ShowConfirmation first sets stateZ to true, every event is then forwarded, and
 * video is called with isLoading and false.
 */
package app.balance.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class EventHandler(
    val stateZ: MutableState<Boolean>,
    val onEvent: (HomeEvent) -> Unit,
    val isLoading: MutableState<Boolean>
) : Lambda<Unit>(1), (HomeEvent) -> Unit {
    override fun invoke(p1: HomeEvent) {
        if (p1 == HomeEvent.ShowConfirmation) {
            stateZ.value = true
        }
        onEvent(p1)
        video(isLoading, false)
    }
}
