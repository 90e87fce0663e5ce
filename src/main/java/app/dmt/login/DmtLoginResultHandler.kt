/*
 * Passes the phone field's text to onResult only when the field reports itself valid. Invalid
 * input is dropped without any feedback here.
 */
package app.dmt.login

import androidx.compose.runtime.MutableState
import app.ui.PhoneFieldState

class DmtLoginResultHandler(
    private val resultState: MutableState<PhoneFieldState>,
    private val onResult: (String) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        if (resultState.value.isValid()) {
            onResult.invoke(resultState.value.getText())
        }
    }
}
