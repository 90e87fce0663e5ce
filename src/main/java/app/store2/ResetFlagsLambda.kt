/*
 * Sets the first flag to the received value and always clears the second, e.g. true gives (true,
 * false).
 */
package app.store2

import androidx.compose.runtime.MutableState

class ResetFlagsLambda(
    private val firstFlag: MutableState<Boolean>,
    private val secondFlag: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(updatedFlag: Boolean) {
        firstFlag.value = updatedFlag
        secondFlag.value = false
    }
}
