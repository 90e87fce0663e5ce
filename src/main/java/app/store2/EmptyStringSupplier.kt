/*
 * Creates a new mutable Compose state holding an empty string each time it is called.
 */
package app.store2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringSupplier : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
