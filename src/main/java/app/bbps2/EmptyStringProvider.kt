package app.bbps2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A Kotlin Object singleton that acts as a provider (Function0) for a MutableState<String>.
 *
 * It creates a mutable string state initialized to an empty string and returns it.
 * A new state instance is created on each call.
 */
object EmptyStringProvider : Function0<MutableState<String>> {

    override fun invoke(): MutableState<String> {
        // The text starts as the empty string, not null, so readers need no null check.
        return mutableStateOf("")
    }
}
