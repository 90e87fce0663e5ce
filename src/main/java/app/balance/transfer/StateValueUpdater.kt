package app.balance.transfer

import app.ui.NumberInputField
import androidx.compose.runtime.MutableState

/**
 * Text-change callback that stores the input field's current isValid() result in state, whatever
 * string it receives.
 */
class StateValueUpdater(
    private val state: MutableState<Boolean>,
    private val provider: NumberInputField
) : (String) -> Unit {

    override fun invoke(value: String) {
        state.value = provider.isValid()
    }
}
