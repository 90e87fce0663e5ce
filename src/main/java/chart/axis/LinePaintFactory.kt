package chart.axis

import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.graphics.Paint as ComposeStrokePaint

/**
 * Builds a fresh stroke paint; reset clears any prior state before the fields are set.
 */
internal class LinePaintFactory(private val axis: ChartAxis) : () -> ComposePaint {
    override fun invoke(): ComposePaint = ComposeStrokePaint().apply {
        reset()
        color = axis.strokeWidth
        style = 1 // stroke
    }
}
