package aadhaar.upload.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Provides a default Compose [MutableState] initialized to `false`.
 *
 * @return A [MutableState] instance with an initial value of `false`.
 */
internal object FalseStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        // Each call creates a separate state, so flags built from it never affect one another.
        return mutableStateOf(false)
    }
}
