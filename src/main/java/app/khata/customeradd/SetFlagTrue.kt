/*
 * Sets flagState to true when invoked.
 */
package app.khata.customeradd

import androidx.compose.runtime.MutableState

internal class SetFlagTrue(private val flagState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flagState.value = true
    }
}
