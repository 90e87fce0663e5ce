/*
 * Function object that resets the paired form state to false with empty text.
 */
package app.dmt.transfer

import androidx.compose.runtime.MutableState

class ResetFormStateAction(private val formState: MutableState<Pair<Boolean, String>>): () -> Unit {
    override fun invoke() {
        formState.value = Pair(false, "")
    }
}
