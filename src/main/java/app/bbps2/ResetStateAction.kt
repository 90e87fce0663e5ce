/*
 * On invoke, passes the stored scope and bottom sheet state to showSnackbar.
 */
package app.bbps2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class ResetStateAction(
    val scope: CoroutineScope,
    val snackbarHostState: ModalBottomSheetState
) :() -> Unit {
    override fun invoke() {
        showSnackbar(scope,snackbarHostState)
    }

}
