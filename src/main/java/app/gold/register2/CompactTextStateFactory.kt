package app.gold.register2

import common.InputFieldState

/**
 * Stable init object for rememberSaveable; passes 6 for both InputFieldState arguments.
 */
object CompactTextStateFactory : () -> InputFieldState {
    override fun invoke(): InputFieldState = InputFieldState(6, 6)
}
