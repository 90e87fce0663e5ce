/*
 * Builds a new MutableState holding a default PhoneFieldState; DmtLoginSubmitButton passes it to
 * remember as the calculation.
 */
package app.dmt.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.PhoneFieldState

object DmtLoginDefaultState : Function0<MutableState<PhoneFieldState>> {
    override operator fun invoke(): MutableState<PhoneFieldState> {
        return mutableStateOf(PhoneFieldState())
    }
}
