package app.chart.axis

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws the x-axis line and text.
 *
 * @property [labelTextSize] the text size for the labels. By default, 12 sp.
 * @property [axisLabelFormatter] a callback to format the label text. By default, the value's string form.
 * @property [labelTextColor] the text color for labels.
 * @property [drawLabelEvery] allows you to draw only a subset of the values. The higher this number, the more values will be
 * omitted between a drawn value. 1 means, draw all values. 2 means, draw every second value, and so on.
 * @property [axisLineThickness] the thickness for the axis line.
 * @property [axisLineColor] the color for the axis line.
 */
public class SimpleXAxisDrawer(
    public val labelTextSize: TextUnit =  12.sp,
    public val axisLabelFormatter: (Any?) -> String = ToStringMapper,
    public val labelTextColor: Color,
    public val drawLabelEvery: Int = 1,
    public val axisLineThickness: Dp = 1.dp,
    public val axisLineColor: Color,
) : AxisDrawer {
    /**
     * Lazy so the paint is built once, on first use; stroke width is set on each draw because it
     * depends on the DrawScope density.
     */
    private val axisLinePaint: ComposePaint by lazy {
        ComposePaint().apply {
            isAntiAlias = true
            color = axisLineColor
            style = PaintingStyle.Stroke
        }
    }
    private val labelPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = labelTextColor.toArgb()
        }
    }

    override fun DrawScope.drawAxisLine(
        canvas: Canvas,
        bounds: Rect,
    ) {
        val thicknessPx = axisLineThickness.toPx()
        // Puts the stroke's centre half a thickness below bounds.top so its upper edge sits on it,
        // e.g. 1 dp at density 2 gives 2 px and a centre at top + 1.
        val axisTop = thicknessPx / 2 + bounds.top
        canvas.drawLine(
            p1 = Offset(bounds.left, axisTop),
            p2 = Offset(bounds.right, axisTop),
            paint = axisLinePaint.apply {
                strokeWidth = thicknessPx
            },
        )
    }

    override fun DrawScope.drawLabels(
        canvas: Canvas,
        bounds: Rect,
        labels: List<*>,
    ) {
        // Size is reset on every call because toPx depends on the current density; CENTER makes
        // xPos the middle of each label.
        labelPaint.textSize = labelTextSize.toPx()
        labelPaint.textAlign = Paint.Align.CENTER

        val len = bounds.right - bounds.left
        // Labels span the full width, first at left and last at right, e.g. width 300 and 4 labels
        // give x = 0, 100, 200, 300.
        val itemGap = if (labels.size > 1) len / (labels.size - 1) else 0f
        // Skipped labels keep their slot, so with drawLabelEvery 2 indices 0, 2, 4 are drawn at
        // their full-list positions.
        labels.forEachIndexed { i, value ->
            if (i % drawLabelEvery != 0) {
                return@forEachIndexed
            }
            val text = axisLabelFormatter(value)
            val xPos = i * itemGap + bounds.left
            // Splits at each standalone word "to"; "1 to 5" becomes "1 " and " 5", drawn as "1  to" with "5" on
            // the next line.
            val textLines = text.split(Regex("\\bto\\b"))
            // yPos is the text baseline and starts at the bottom of the bounds, so later lines
            // fall below bounds.bottom.
            var yPos = bounds.bottom
            if (textLines.size > 1) {
                // Fixed pixel step, not scaled by density or text size.
                val lineHeight = 45f
                textLines.forEachIndexed { index, line ->
                    val formattedText =
                        if (index == 0) "$line to" else line.trim()
                    canvas.nativeCanvas.drawText(
                        formattedText,
                        xPos,
                        yPos,
                        labelPaint
                    )
                    yPos += lineHeight
                }
            } else if (textLines.isNotEmpty()) {
                // Fallback to draw the original text if no "to" is found
                canvas.nativeCanvas.drawText(
                    textLines[0].trim(),
                    xPos,
                    yPos,
                    labelPaint
                )
            }
        }
    }

    override fun DrawScope.getRequiredHeight(): Float {
        val textSizePx = labelTextSize.toPx()
        val thicknessPx = axisLineThickness.toPx()
        // Example: a 2 px line and 24 px text give (2 + 24) * 1.5 = 39 px.
        return (thicknessPx + textSizePx) * 1.5f
    }

    /**
     * Uses the same fields as equals, so equal drawers hash alike.
     */
    override fun hashCode(): Int {
        var result = labelTextSize.hashCode()
        result = 31 * result + labelTextColor.hashCode()
        result = 31 * result + drawLabelEvery
        result = 31 * result + axisLineThickness.hashCode()
        result = 31 * result + axisLineColor.hashCode()
        result = 31 * result + axisLabelFormatter.hashCode()
        return result
    }

    override fun toString(): String =
        "SimpleXAxisDrawer(" +
            "labelTextSize=$labelTextSize, " +
            "labelTextColor=$labelTextColor, " +
            "drawLabelEvery=$drawLabelEvery, " +
            "axisLineThickness=$axisLineThickness, " +
            "axisLineColor=$axisLineColor, " +
            "axisLabelFormatter=$axisLabelFormatter" +
            ")"

    /**
     * The formatter takes part; a lambda is equal only to itself, so drawers given separately
     * written identical lambdas differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SimpleXAxisDrawer) {
            return false
        }
        return labelTextSize == other.labelTextSize &&
            labelTextColor == other.labelTextColor &&
            drawLabelEvery == other.drawLabelEvery &&
            axisLineThickness == other.axisLineThickness &&
            axisLineColor == other.axisLineColor &&
            axisLabelFormatter == other.axisLabelFormatter
    }
}
