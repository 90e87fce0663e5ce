/*
 * Zero-argument action that calls video with the captured stateZ and true.
 */
package app.balance.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetFlagTrueAction(val stateZ: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        video(stateZ, true)
    }
}
