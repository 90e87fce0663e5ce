package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Supplies a new state holding true.
 */
internal object TrueSupplier : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        // Each call creates a fresh state, so callers never share one.
        return mutableStateOf(true)
    }
}
