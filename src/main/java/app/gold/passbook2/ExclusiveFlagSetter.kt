/*
 * Only ever raises a flag: true sets the first state, false sets the second, and neither is reset
 * here.
 */
package app.gold.passbook2

import androidx.compose.runtime.MutableState

class ExclusiveFlagSetter(
    private val trueState: MutableState<Boolean>,
    private val falseState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) trueState.value = true
        else falseState.value = true
    }
}
