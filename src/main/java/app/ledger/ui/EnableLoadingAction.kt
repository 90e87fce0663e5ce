/*
 * Callback that sets enabled to true on the given RegexField state each time it is invoked.
 */
package app.ledger.ui

import app.ui.RegexField as EditableState

private class EnableLoadingAction(private val state: EditableState) : () -> Unit {

    override fun invoke() {
        state.enabled = true
    }
}
