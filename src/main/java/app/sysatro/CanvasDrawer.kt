/*
 * Draws a rounded-rectangle outline in OutlineColor over the draw scope, using the stroke it was
 * given.
 */
package app.sysatro

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.OutlineColor

internal class CanvasDrawer(
    private val stroke: Stroke
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(color = OutlineColor, style = stroke)
    }
}
