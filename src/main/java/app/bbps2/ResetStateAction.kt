package app.bbps2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Passed as a () -> Unit callback that shows the snackbar.
 */
class ResetStateAction(
    val scope: CoroutineScope,
    val snackbarHostState: e4
) :() -> Unit {
    override fun invoke() {
        showSnackbar(scope,snackbarHostState)
    }

}
