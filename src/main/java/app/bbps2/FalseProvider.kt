package app.bbps2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A Kotlin Object singleton that acts as a provider (Function0) for a MutableState<Boolean>.
 *
 * It creates a mutable boolean state initialized to `false` and returns it.
 */
object FalseProvider : Function0<MutableState<Boolean>> {

    /**
     * The flag starts false, so anything gated on it stays off until set.
     */
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
