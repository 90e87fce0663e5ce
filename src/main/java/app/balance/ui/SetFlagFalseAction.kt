/*
 * Zero-argument action that calls video with the captured state and false.
 */
package app.balance.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetFlagFalseAction(val className: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        video(className, false)
    }
}
