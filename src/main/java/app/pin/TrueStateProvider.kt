/*
 * Same as TrueProvider2: each call creates a new mutable Compose state holding true.
 */
package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueStateProvider : Function0<MutableState<Boolean>> {
    override operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
