package app.balance.transfer

import app.ui.NumberInputField
import androidx.compose.runtime.MutableState as u0_2

class StateValueUpdater(
    private val state: u0_2<Boolean>,
    private val provider: NumberInputField
) : (String) -> Unit {

    /**
     * The new text is ignored, and validity is read again from provider on every change.
     */
    override fun invoke(value: String) {
        state.value = provider.isValid()
    }
}
