/*
 * Marks the back image as captured by setting the shared flag.
 */
package app.taltazo.rc

import androidx.compose.runtime.MutableState

internal class BackCapturedAction(
    private val captured: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        captured.value = true
    }
}
