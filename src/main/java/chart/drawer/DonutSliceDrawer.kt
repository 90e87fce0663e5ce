package chart.drawer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import chart.PieChartData
import kotlin.math.min

/**
 * Draws each slice as an arc of a ring in the slice's colour. The ring is the largest circle that
 * fits the canvas, [strokeWidth] pixels wide and kept inside the canvas.
 */
class DonutSliceDrawer(private val strokeWidth: Float) : SliceDrawer {
    override fun drawSlice(
        drawScope: DrawScope,
        size: Size,
        center: Offset,
        startAngle: Float,
        sweepAngle: Float,
        slice: PieChartData.Slice
    ) {
        val diameter = min(size.width, size.height) - strokeWidth
        drawScope.drawArc(
            color = slice.color,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset(center.x - diameter / 2, center.y - diameter / 2),
            size = Size(diameter, diameter),
            style = Stroke(width = strokeWidth)
        )
    }
}
