/*
 * Each call returns a new Compose state holder whose text starts empty.
 */
package app.inject.gold

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class EmptyStringProvider : () -> MutableState<String> {
    override fun invoke(): MutableState<String> =
        mutableStateOf("")
}
