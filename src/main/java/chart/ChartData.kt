package chart

/**
 * The points of a line chart, in drawing order from left to right.
 */
data class ChartData(val points: List<ChartPoint>) {

    /**
     * One point: its value and the label shown under it on the x axis.
     */
    data class ChartPoint(val value: Float, val dateLabel: String)

    /** The largest value, the top of the y axis (0 for no points). */
    val maxValue: Float get() = points.maxOfOrNull { it.value } ?: 0f

    /** The smallest value, the bottom of the y axis (0 for no points). */
    val minValue: Float get() = points.minOfOrNull { it.value } ?: 0f
}
