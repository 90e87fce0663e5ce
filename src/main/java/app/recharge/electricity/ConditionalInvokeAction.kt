/*
 * Runs the wrapped action only when the form field's text is non-empty, otherwise nothing.
 */
package app.recharge.electricity

import app.ui.FormField

class ConditionalInvokeAction(
    private val state: FormField,
    private val action: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        if (state.text.length > 0) {
            action()
        }
    }
}
