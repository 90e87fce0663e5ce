/*
 * Wraps a coroutine scope and a sheet state as a plain () -> Unit callback, so each call launches
 * the suspending show() on that scope.
 */
package app.selfie.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ShowSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function0<Unit> {

    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}
