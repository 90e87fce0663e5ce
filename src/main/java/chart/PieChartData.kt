package chart

import androidx.compose.ui.graphics.Color

/**
 *
 * This data class holds all information about a pie chart
 *
 *
 */
data class PieChartData(
    val title: String,
    val text: String,
    val percentage: String,
    val color: Color,
    val slices: List<Slice>
) {

    /**
     * Calculates the total value of the pie chart.
     *
     * @return The total value of the pie chart.
     */
    fun totalValue() = slices.fold(0f) { acc, slice ->
        acc + slice.value
    }

    /**
     * Represents a slice of the pie chart.
     *
     * @param value The value of the slice.
     */
    data class Slice(
        val value: Float,
        val name: String,
        val amount: String,
        val percentageColor: String?,
        val color: Color,
        val percentage: String
    )
}
