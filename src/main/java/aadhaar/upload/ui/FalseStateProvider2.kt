package aadhaar.upload.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Provides a default implementation of a Boolean Compose MutableState.
 *
 * ## Purpose:
 * Offers a simple lambda-based provider for a `MutableState<Boolean>` with a default
 * `false` value.
 */
internal object FalseStateProvider2 : () -> MutableState<Boolean> {
    /**
     * Returns a new Compose `MutableState` with an initial value of `false`.
     *
     * @return A new `MutableState<Boolean>` instance.
     */
    override fun invoke(): MutableState<Boolean> {
        // Behaves like FalseStateProvider. Each call gives a new state, so two flags built from it
        // stay independent.
        return mutableStateOf(false)
    }
}
