/*
 * Draws a vertical value axis on a Compose canvas: a line near the right edge of the given bounds
 * and eleven labels from zero to a maximum value, spaced evenly up its height. Label and line
 * paints are built lazily by factories that read this axis's colors, then reused across draws.
 * Text size and stroke width are set again on each call from the draw scope's density.
 */
package chart.axis

import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.ui.geometry.Rect as Bounds
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp as SP

class ChartAxis(val color: Color, val strokeWidth : Color) : AxisRenderer{
    private val labelTextSize = 10.SP
    private val formatter = LabelFormatter
    /**
     * Built on first draw from the strokeWidth color; later calls reuse the same paint.
     */
    private val linePaint = lazy(LinePaintFactory(this))
    private val scale = 1f

    private val labelPaint = lazy(LabelPaintFactory(this))
    /**
     * Scratch rectangle that holds each label's measured text bounds in turn.
     */
    private val textBounds = Rect()
    override fun drawLabels(drawScope:DrawScope,canvas: ComposeCanvas, bounds: Bounds, maxValue: Float) {
        val paint = labelPaint.value
        paint.textSize = with(drawScope) { labelTextSize.toPx() }
        val textHeight = with(drawScope) { labelTextSize.toPx() }
        paint.textAlign = Paint.Align.RIGHT  // Right-align labels against the axis
        val yAxisLength = bounds.bottom - bounds.top  // Height of Y-axis

        // Label values from 0 up to maxValue, stepping by a tenth of it
        val maxInt = maxValue.toInt()
        val labelValues = ArrayList<Int>()
        // This always yields 11 evenly spaced values ending at maxValue; e.g. 250 gives 0, 25, …,
        // 250.
        for (i in 0..10) {
            // Multiplying as Long keeps maxInt times ten from overflowing Int before the division
            // truncates toward zero.
            labelValues.add((maxInt.toLong() * i / 10).toInt())
        }
        val labels = labelValues.toTypedArray()

        for (i in 0 until 11) {
            val value = kotlin.math.abs(labels[i].toFloat())
            val text = when {
                // Uses the magnitude; e.g. 250000 becomes "2.5L " and 25000 becomes "25.0K".
                value>=10000000f -> "${"%.1f".format(value / 10000000)}Cr "
                value>=100000f -> "${"%.1f".format(value / 100000)}L "
                value>=1000f -> "${"%.1f".format(value / 1000)}K"
                else ->"%.1f".format(value)

            }
            // Calculate x position with tick length adjustment
            val x =
                bounds.right - with(drawScope) { androidx.compose.ui.unit.Dp(scale).toPx() } - with(drawScope) { labelTextSize.toPx() } / 2f
            // Get the text bounds for height calculation
            paint.getTextBounds(text, 0, text.length, textBounds)


            // Half the measured text height, used to lift each label's baseline above its evenly
            // spaced position.
            val centerY = textBounds.height() / 2f
            // Adjust vertical positioning for clear spacing between text
            val y = bounds.bottom - ((yAxisLength / 10) * i) - centerY
            canvas.nativeCanvas.drawText(text, x, y, paint)

        }
    }

    override fun drawLine(drawScope:DrawScope,bound: ComposeCanvas, bounds: Bounds) {
        val tickLength = with(drawScope) { androidx.compose.ui.unit.Dp(scale).toPx() }
        // Offsets the 1dp line by half its width from the right edge so the stroke stays inside
        // the bounds.
        val x:Float = bounds.right-tickLength/2

        val startPoint = Offset(x, bounds.top)
        val endPoint = Offset(x, bounds.bottom)

        val pLine = linePaint.value
        pLine.strokeWidth = tickLength
        bound.drawLine(startPoint,endPoint,pLine)

    }
}
