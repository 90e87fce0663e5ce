/*
 * Supplies a new RegexField built with the arguments 6 and 6 on every call.
 */
package app.gold.register2

import app.ui.RegexField as InputFieldState

object CompactTextStateFactory : () -> InputFieldState {
    override fun invoke(): InputFieldState = InputFieldState(6, 6)
}
