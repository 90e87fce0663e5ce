/*
 * Confirm handler that passes retryPolicy's current text to onConfirm when enabledState is true,
 * and an empty string otherwise.
 */
package app.store2

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel

class OnConfirmClickLambda(
    private val enabledState: MutableState<Boolean>,
    private val onConfirm: (String) -> Unit,
    private val viewModel: StoreDetailsViewModel
) : () -> Unit {

    override operator fun invoke() {
        if (enabledState.value) {
            // The text is read at click time, not when the handler is built.
            onConfirm(viewModel.retryPolicy.text)
        } else {
            onConfirm("")
        }
    }
}
