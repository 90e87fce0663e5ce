/*
 * Creates a Boolean state set to false, with no remember, so each call returns a new state object.
 */
package app.taltazo.check

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ReturnFalseLambda {
    fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
