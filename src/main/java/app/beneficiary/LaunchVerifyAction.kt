/*
 * On each call, starts a coroutine in the given scope that hides the bottom sheet, because hiding
 * suspends and cannot run directly from a click.
 */
package app.beneficiary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class LaunchVerifyAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { verifyCoroutine(state) }
    }
}
