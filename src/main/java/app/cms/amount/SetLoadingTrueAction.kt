/*
 * Zero-argument callback that sets the shared loading flag to true on each call.
 */
package app.cms.amount

import androidx.compose.runtime.MutableState

class SetLoadingTrueAction(
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        loadingState.value = true
    }
}
