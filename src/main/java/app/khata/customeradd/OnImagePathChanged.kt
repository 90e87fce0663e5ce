/*
 * Stores each received path in pathState, replacing the previous one.
 */
package app.khata.customeradd

import androidx.compose.runtime.MutableState

internal class OnImagePathChanged(private val pathState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(path: String) {
        pathState.value = path
    }
}
