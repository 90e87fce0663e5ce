/*
 * Declares what an axis must draw inside a bounding rectangle on a canvas: its value labels up to
 * a given value, and its line.
 */
package chart.axis

import androidx.compose.ui.geometry.Rect as Bounds
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.drawscope.DrawScope

interface AxisRenderer {
    fun drawLabels(drawScope: DrawScope,bound: ComposeCanvas, bounds: Bounds, yInterval: Float)
    fun drawLine(drawScope: DrawScope,bound:ComposeCanvas,bounds: Bounds)
}
