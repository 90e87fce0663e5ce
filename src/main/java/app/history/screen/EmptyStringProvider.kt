/*
 * Supplies a new Compose MutableState holding an empty string on each call.
 */
package app.history.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class EmptyStringProvider : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
