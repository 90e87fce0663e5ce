/*
 * On each call, passes the sheet state to the scope's showBottomSheet extension, so the sheet is
 * shown from that scope.
 */
package app.beneficiary

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class LaunchVerifyNoArgAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.showBottomSheet(state)
    }
}
