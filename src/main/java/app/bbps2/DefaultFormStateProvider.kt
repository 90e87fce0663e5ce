package app.bbps2

import app.ui.PhoneFieldState

/**
 * Provides a default instance of [PhoneFieldState] used for initializing the
 * form's internal state. All fields take their default values.
 */
object DefaultFormStateProvider : Function0<PhoneFieldState> {

    override fun invoke(): PhoneFieldState {
        // Each call builds a fresh state, so forms never share entered values.
        return PhoneFieldState()
    }
}
