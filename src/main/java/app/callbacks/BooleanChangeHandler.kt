package app.callbacks

import androidx.compose.ui.focus.FocusState

/**
 * Callback wrapper: Handle boolean change.
 * Extracted from showBorderedField() onFocusChanged block
 */
class BooleanChangeHandler(
    private val onCheckedChange: (Boolean) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Only isFocused is forwarded: true when the field gains focus, false when it loses it.
        onCheckedChange(focusState.isFocused)
    }
}
