/*
 * Reads the current value of the string state when invoked and passes it to the result callback.
 */
package app.khata3

import androidx.compose.runtime.State

class ReadStringAction(
    private val onResult: (String) -> Unit,
    private val inputState: State<String>
) : () -> Unit {
    override fun invoke() {
        val result = inputState.value
        onResult(result ?: "")
    }
}
