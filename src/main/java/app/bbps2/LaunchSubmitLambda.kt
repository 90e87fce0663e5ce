/*
 * Each time it is invoked, forwards its coroutine scope and bottom sheet state to showSnackbar by
 * named arguments.
 */
package app.bbps2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class LaunchSubmitLambda(
    private val error: CoroutineScope,
    private val parent: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        showSnackbar(
            scope = error,
            snackbarState = parent
        )
        return Unit
    }
}
