package aadhaar.upload.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A default implementation of a nullable mutable state.
 *
 * ## Purpose:
 * Used to initialize a `MutableState<Any?>` with a `null` value.
 */
internal object NullStateProvider2 : () -> MutableState<Any?> {
    /**
     * Returns a Compose `MutableState` initialized with `null`.
     *
     * @return A new `MutableState<Any?>` with value `null`.
     */
    override fun invoke(): MutableState<Any?> {
        // Gives the same result as NullStateProvider. Each call still yields its own state object,
        // initially null.
        return mutableStateOf(null)
    }
}
