/*
 * Sets the given Compose boolean state to false whenever invoked.
 */
package app.kyc.voter

import androidx.compose.runtime.MutableState

class ResetFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
