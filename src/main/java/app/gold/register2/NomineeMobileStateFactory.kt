package app.gold.register2

import app.ui.PhoneFieldState

/**
 * Stable init object for rememberSaveable; creates an empty phone field state.
 */
object NomineeMobileStateFactory : () -> PhoneFieldState {
    override fun invoke(): PhoneFieldState = PhoneFieldState()
}
