/*
 * Same as TrueStateProvider2: each call returns a new boolean state set to true.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueStateSupplier2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
