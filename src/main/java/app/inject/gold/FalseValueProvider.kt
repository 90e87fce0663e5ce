/*
 * Each call returns a new Compose Boolean state that starts as false.
 */
package app.inject.gold

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class FalseValueProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(false)
}
