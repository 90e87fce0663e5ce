package chart.drawer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import chart.PieChartData

/** Draws one slice of a pie chart; PieChart hands it each slice with its angles in turn. */
interface SliceDrawer {
    /**
     * Draws [slice] from [startAngle] over [sweepAngle] degrees (Canvas angles, clockwise) inside
     * the canvas of [size] around [center].
     */
    fun drawSlice(
        drawScope: DrawScope,
        size: Size,
        center: Offset,
        startAngle: Float,
        sweepAngle: Float,
        slice: PieChartData.Slice
    )
}
