/*
 * Writes false into the given Compose boolean state each time it is invoked.
 */
package app.beneficiary

import androidx.compose.runtime.MutableState

class ResetFlagFalseActionB(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
