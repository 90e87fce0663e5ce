/*
 * A callable that runs onNotEmpty only when enabled is true and the input text is non-empty, and
 * runs onEmpty in every other case.
 */
package app.widget

import app.ui.ValidatedInput

class ConditionalAction(
    private val enabled: Boolean,
    private val state: ValidatedInput,
    private val onEmpty: () -> Unit,
    private val onNotEmpty: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            if (state.getText().isEmpty()) {
                onEmpty.invoke()
            } else {
                onNotEmpty.invoke()
            }
        } else {
            // When disabled, the text is never read and onEmpty always runs.
            onEmpty.invoke()
        }
    }
}
