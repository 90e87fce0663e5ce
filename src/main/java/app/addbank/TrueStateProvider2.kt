/*
 * Factory that returns a new MutableState<Boolean> set to true on each call.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueStateProvider2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
