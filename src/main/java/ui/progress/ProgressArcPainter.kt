/*
 * Paints a stroked arc, and optionally a triangular tail at its end, from values held in Compose
 * state. Because onDraw reads these state objects, the painter redraws when they change. The whole
 * drawing is rotated by progress degrees. The arc starts at (progress + startAngle) × 360 degrees
 * and ends at (progress + sweepAngle) × 360 degrees. The tail is rebuilt on each draw in one
 * shared path and then turned to the arc's end.
 */
package ui.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

internal class ProgressArcPainter : Painter() {

    private val color: MutableState<Color> = mutableStateOf(Color.Unspecified)
    private val alpha: MutableState<Float> = mutableStateOf(1.0f)
    private val offsetDp: MutableState<Dp> = mutableStateOf(0.dp)
    private val strokeWidthDp: MutableState<Dp> = mutableStateOf(5.dp)
    private val drawTail: MutableState<Boolean> = mutableStateOf(false)
    private val tailWidthDp: MutableState<Dp> = mutableStateOf(0.dp)
    private val tailHeightDp: MutableState<Dp> = mutableStateOf(0.dp)
    private val scale: MutableState<Float> = mutableStateOf(1f)
    /**
     * The path is created on first use and reused across draws. EvenOdd sets how its fill is
     * worked out.
     */
    private val cachedPath: Path by lazy {
        Path().apply {
            fillType = PathFillType.EvenOdd
        }
    }


    private val startAngle: MutableState<Float> = mutableStateOf(0f)
    private val sweepAngle: MutableState<Float> = mutableStateOf(0f)
    private val progress: MutableState<Float> = mutableStateOf(0f)

    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Returning true tells Painter that alpha is applied here, so no extra layer applies it again.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.value = alpha
        return true
    }

    override fun DrawScope.onDraw() {
        val progress = getProgress()
        rotate(degrees = progress) {
            val offsetPx = offsetDp.value.toPx()
            // The radius is half the stroke plus the offset. For example, a 5dp stroke at density
            // 2 is 10px, so with no offset the radius is 5px and the bounds are a 10px square
            // around the center.
            val arcRadius = strokeWidthDp.value.toPx() / 2f + offsetPx
            val xPos = center.x - arcRadius
            val yPos = center.y - arcRadius
            val xPos2 = center.x + arcRadius
            val yPos2 = center.y + arcRadius
            // Progress cancels out of the sweep. For example, with startAngle 0.25 and sweepAngle
            // 0.75, start is 90, end is 270 and sweep is 180.
            val start = (getProgress() + startAngle.value) * 360f

            val end = (getProgress() + sweepAngle.value) * 360f
            val sweep = end.minus(start)
            val arcAlpha = alpha.value
            val arcWidth = xPos2.minus(xPos)
            val arcHeight = yPos2.minus(yPos)
            drawArc(
                color = color.value,
                startAngle = start,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = Offset(xPos, yPos),
                size = Size(arcWidth, arcHeight),
                alpha = arcAlpha,
                style = Stroke(width = strokeWidthDp.value.toPx(), cap = StrokeCap.Square)
            )

            if (drawTail.value) {
                val path = getPath()
                // The path is shared between draws, so without the reset each frame would add
                // another triangle.
                path.reset()
                path.moveTo(0f, 0f)
                // The tail is a triangle tailWidth × scale wide whose tip points down by
                // tailHeight × scale.
                path.lineTo(getScale() * tailWidthDp.value.toPx(), 0f)
                path.lineTo(getScale() * tailWidthDp.value.toPx() / 2, getScale() * tailHeightDp.value.toPx())
                // Move the tail triangle to the right edge of the arc's bounds
                val radius = min(arcWidth, arcHeight) / 2f
                val tailInset = getScale() * tailWidthDp.value.toPx() / 2f
                val arcCenterX = arcWidth / 2f + xPos
                val arcCenterY = arcHeight / 2f + yPos
                // This places the triangle's middle at the arc's 0-degree edge, half a stroke
                // below the center line.
                path.translate(
                    Offset(
                        arcCenterX + radius - tailInset,
                        arcCenterY + strokeWidthDp.value.toPx() / 2f
                    )
                )
                path.close()

                // Turn the tail to the end of the arc
                rotate(degrees = start + sweep) {
                    drawPath(
                        path = getPath(),
                        color = color.value,
                        alpha = alpha.value
                    )
                }
            }
        }
    }

    fun getScale(): Float = scale.value

    /**
     * Returns the raw dp number, not pixels.
     */
    fun getTailWidth(): Float = tailWidthDp.value.value
    fun getProgress(): Float = progress.value

    fun getStrokeWidth(): Float = strokeWidthDp.value.value

    fun getPath(): Path = cachedPath

}
