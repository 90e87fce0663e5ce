/*
 * Stores each received path string in the given state, replacing the previous value.
 */
package app.khata3

import androidx.compose.runtime.MutableState

class PathSelectedHandler(private val pathState: MutableState<String>) : (String) -> Unit {
    override fun invoke(path: String) {
        pathState.value = path
    }
}
