/*
 * Function object that returns a new Compose state starting as true on every call.
 */
package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
