package chart.axis

import g1.Bounds
import h1.ComposeCanvas
import j1.DrawScope

/**
 * Implementations draw an axis line and its value labels inside the given bounds.
 */
interface AxisRenderer {
    fun drawLabels(drawScope: DrawScope,bound: ComposeCanvas, bounds: Bounds, yInterval: Float)
    fun drawLine(drawScope: DrawScope,bound:ComposeCanvas,bounds: Bounds)
}
