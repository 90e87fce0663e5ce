/*
 * Creates a new Compose mutable string state, starting empty, on each call.
 */
package app.intra.transfer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringSupplier : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
