package app.balance.transfer

import app.ui.NumberInputField

/**
 * When invoked, reads the current text from the NumberInputField and passes it to callback.
 */
class PayloadCallback(
    private val callback: (String) -> Unit,
    private val provider: NumberInputField
) : () -> Unit {

    override fun invoke() {
        callback(provider.getText())
    }
}
