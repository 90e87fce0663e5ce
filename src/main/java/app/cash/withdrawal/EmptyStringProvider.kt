/*
 * Creates a new MutableState holding an empty string on every call, so callers never share one
 * instance.
 */
package app.cash.withdrawal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringProvider : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
