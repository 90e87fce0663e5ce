package chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import chart.drawer.DonutSliceDrawer
import chart.drawer.SliceDrawer

/**
 * Represents a pie chart.
 *
 * @param pieChartData The data to be displayed in the pie chart.
 * @param modifier The modifier to be used to customize the appearance of the pie chart.
 * @param animationSpec The animation specification to be used when animating the pie chart.
 * @param sliceDrawer The slice drawer to be used to draw the slices of the pie chart.
 */
@Composable
fun PieChart(
    pieChartData: PieChartData,
    modifier: Modifier = Modifier,
    animationSpec: AnimationSpec<Float> = tween(500),
    sliceDrawer: SliceDrawer = DonutSliceDrawer(25f)
) {
    // Animation progress of the slices, reset whenever the slices change
    val animationLoaded = remember(pieChartData.slices) {
        Animatable(0f)
    }

    // Launch the animation when the slices are first displayed or change
    LaunchedEffect(key1 = pieChartData.slices) {
        // Animate the progress up to the full chart
        animationLoaded.animateTo(
            targetValue = 1f,
            animationSpec = animationSpec
        )
    }

    Box(modifier = Modifier) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = pieChartData.text,
                style = MaterialTheme.typography.h6.copy(fontSize = 16.sp)
            )
            Text(
                text = pieChartData.percentage,
                style = MaterialTheme.typography.body1.copy(
                    color = pieChartData.color
                )
            )
        }
        // The canvas is the last child of the Box, so it draws over the text column. The caller's
        // modifier sizes only the canvas.
        drawSlices(pieChartData, modifier.fillMaxSize(), animationLoaded.value, sliceDrawer)
    }
}

/**
 * Draws the slices of the pie chart.
 *
 * @param pieChartData The data to be displayed in the pie chart.
 * @param modifier The modifier to be used to customize the appearance of the pie chart.
 * @param progress The progress of the animation.
 * @param sliceDrawer The slice drawer to be used to draw the slices of the pie chart.
 */
@Composable
fun drawSlices(
    pieChartData: PieChartData,
    modifier: Modifier,
    progress: Float,
    sliceDrawer: SliceDrawer
) {
    Canvas(
        modifier = modifier,
    ) {
        // This guard keeps the sweep division below from dividing by zero.
        if (pieChartData.totalValue() > 0) {
            // 270 degrees is 12 o'clock in Canvas angles, so slices run clockwise from the top.
            var startAngle = 270f
            // Each sweep scales with progress. For example, value 25 of total 100 at progress 0.5
            // gives 25 * 360 * 0.5 / 100 = 45 degrees.
            pieChartData.slices.forEach { slice ->
                val sweepAngle =
                    (slice.value * 360 * progress) / pieChartData.totalValue()
                sliceDrawer.drawSlice(
                    drawScope = this,
                    size = size,
                    center = center,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    slice = slice
                )
                // Slices are placed end to end, so at progress 1 they cover the whole 360 degrees.
                startAngle += sweepAngle
            }
        } else {
            // With a zero or negative total, the first slice is drawn as a full ring, so the slice
            // list must not be empty.
            sliceDrawer.drawSlice(
                drawScope = this,
                size = size,
                center = center,
                startAngle = 0f,
                sweepAngle = 360f,
                slice = pieChartData.slices[0]
            )
        }
    }
}
