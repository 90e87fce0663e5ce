/*
 * Records the window bounds of a laid-out element into a shared Rect state, so code outside the
 * layout can read them.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

internal class BitmapStateUpdater(private val infoState: MutableState<Rect?>,): Function1<LayoutCoordinates, Unit> {

    override operator fun invoke(it: LayoutCoordinates){

        // Runs on every global positioning pass, so the state keeps the latest bounds in window
        // coordinates.
        val rect = it.boundsInWindow()
        infoState.value = rect
    }
}
