/*
 * Creates a new Compose mutable Boolean state, starting false, on each call.
 */
package app.intra.transfer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseSupplier : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
