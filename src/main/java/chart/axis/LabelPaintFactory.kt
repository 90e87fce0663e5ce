/*
 * Builds the anti-aliased framework Paint for axis labels, colored with the axis color converted
 * to ARGB.
 */
package chart.axis

import android.graphics.Paint
import androidx.compose.ui.graphics.toArgb

internal class LabelPaintFactory(private val axis: ChartAxis) : () -> Paint {
    override fun invoke(): Paint = Paint().apply {
        isAntiAlias = true
        color = axis.color.toArgb()
    }
}
