/*
 * Adapts a String callback to the edit text's pin-entered listener; a null value reaches the
 * callback as the string "null".
 */
package app.widget

import com.renreren.mahaepay_aeps.widget.SecureSimpleEditText

internal class PinEnteredListener(
    private val onPinEntered: (String) -> Unit
) : SecureSimpleEditText.OnPinEnteredListener {
    override fun onTextEntered(value: CharSequence?) {
        onPinEntered(value.toString())
    }
}
