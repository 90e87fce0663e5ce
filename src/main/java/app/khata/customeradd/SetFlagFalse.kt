/*
 * Sets flagState to false when invoked.
 */
package app.khata.customeradd

import androidx.compose.runtime.MutableState

internal class SetFlagFalse(private val flagState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flagState.value = false
    }
}
