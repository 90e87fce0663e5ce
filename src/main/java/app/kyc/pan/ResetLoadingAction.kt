/*
 * Callable handler that sets the held boolean state to false; PanCardContent uses it to close the
 * crop dialog on dismiss.
 */
package app.kyc.pan

import androidx.compose.runtime.MutableState

class ResetLoadingAction(
    private val loading: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        loading.value = false
    }
}
