/*
 * When invoked, hides a modal bottom sheet in a coroutine on the given scope and returns at once
 * without waiting for the hide.
 */
package app.bbps2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class LaunchFetchLambda(
    private val error: CoroutineScope,
    private val input: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        error.launch {
            input.hide()
        }
        return Unit
    }
}
