/*
 * Each call builds a new, separate mutable Compose state that holds true.
 */
package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueSupplier : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
