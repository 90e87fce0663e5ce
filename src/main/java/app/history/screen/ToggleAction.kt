/*
 * Sets the given field state to focused each time it is invoked.
 */
package app.history.screen

import app.ui.PhoneFieldState

class ToggleAction(val controller:PhoneFieldState): () -> Unit {
    override fun invoke() {
        controller.setFocused(true)
    }

}
