/*
 * A callable that reads the input's text on each call and runs onEmpty if it is empty, otherwise
 * onNotEmpty.
 */
package app.widget

import app.ui.ValidatedInput

class EmptyCheckAction(
    private val state: ValidatedInput,
    private val onEmpty: () -> Unit,
    private val onNotEmpty: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (state.getText().isEmpty()) {
            onEmpty.invoke()
        } else {
            onNotEmpty.invoke()
        }
    }
}
