/*
 * Singleton initializer that returns a fresh Compose state starting at true on every call.
 */
package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueProvider2 : Function0<MutableState<Boolean>> {
    override operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
