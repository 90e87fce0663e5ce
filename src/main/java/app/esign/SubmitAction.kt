/*
 * Reads the selected option at click time, not at construction, and passes it to onSubmit.
 */
package app.esign

import androidx.compose.runtime.MutableState

class SubmitAction(private val onSubmit: (String) -> Unit, private val state: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        onSubmit(state.value)
    }
}
