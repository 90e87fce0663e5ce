/*
 * Visibility listener that clears the flag when hidden; showing leaves the flag untouched.
 */
package app.beneficiary

import androidx.compose.runtime.MutableState

class ResetFlagLambda(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        if (!isVisible) {
            state.value = false
        }
    }
}
