package app.beneficiary

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState as e4

class LaunchVerifyNoArgAction(
    private val scope: CoroutineScope,
    private val state: e4
) : () -> Unit {
    /**
     * Returns without suspending; showBottomSheet is called on the given scope.
     */
    override fun invoke() {
        scope.showBottomSheet(state)
    }
}
