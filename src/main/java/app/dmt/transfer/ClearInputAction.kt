/*
 * Function object that empties the given Compose text state when invoked.
 */
package app.dmt.transfer

import androidx.compose.runtime.MutableState

class ClearInputAction(private val inputState: MutableState<String>): () -> Unit {
    override fun invoke() { inputState.value = "" }
}
