/*
 * Holds a replaceable composable slot that draws the progress arc, calling ProgressArc by default.
 */
package ui.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object ArcComposables {
    var arcContent: @Composable (ProgressArcState, Dp) -> Unit = { progressArcState, size ->
        ProgressArc(progressArcState, size)
    }
}
