package app.gold.register2

import androidx.compose.runtime.mutableStateOf

/**
 * Supplies the initial state, holding false.
 */
object FalseSupplier : () -> Any? {
    /**
     * Each call returns a fresh state starting at false.
     */
    override fun invoke(): Any? {
        return mutableStateOf(false)
    }
}
