/*
 * Builds the Compose stroke paint for the axis line, colored from the axis strokeWidth color.
 */
package chart.axis

import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.graphics.Paint as ComposeStrokePaint
import androidx.compose.ui.graphics.PaintingStyle

internal class LinePaintFactory(private val axis: ChartAxis) : () -> ComposePaint {
    override fun invoke(): ComposePaint = ComposeStrokePaint().apply {
        // Resetting comes first so the color and style set next are not cleared.
        asFrameworkPaint().reset()
        color = axis.strokeWidth
        style = PaintingStyle.Stroke
    }
}
