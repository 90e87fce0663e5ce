package app.chart.axis

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Interface for drawing the axis line, labels and height.
 */
interface AxisDrawer {
    /**
     * Draws the axis line.
     */
    fun DrawScope.drawAxisLine(
        canvas: Canvas,
        bounds: Rect,
    )

    /**
     * Draws the axis labels.
     */
    fun DrawScope.drawLabels(
        canvas: Canvas,
        bounds: Rect,
        labels: List<*>,
    )

    /**
     * Returns the height of the axis.
     */
    fun DrawScope.getRequiredHeight(): Float
}
