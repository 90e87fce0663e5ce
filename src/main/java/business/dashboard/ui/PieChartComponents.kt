/*
 * Renders pie chart data as a donut chart with a legend below it, and separately lays out cards of
 * shapes filled with one brush. renderPieChart stacks the chart from renderPieIcon above the
 * legend from renderSliceList. Each slice goes through renderSliceItem, which puts a colored label
 * from renderSliceLabel on one side and the amount, percentage and trend icon from renderSliceRow
 * on the other. The legend keeps one piece of remembered state: whether slices past the fourth are
 * shown. renderBrushCard paints bars, a circle and four renderBrushSwatches groups, all with the
 * same brush.
 */
package business.dashboard.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui.Divider
import app.ui.Spacer
import common.getGrowthIconComposable as trendIconRes
import chart.PieChart
import chart.PieChartData
import chart.drawer.DonutSliceDrawer
import com.renreren.mahaepay_aeps.R

@Composable
fun renderPieChart(pieChart: PieChartData) {
    Column(modifier = Modifier.padding()) {
        renderPieIcon(pieChart)
        Divider()
        renderSliceList(pieChart.slices)
    }
}

@Composable
fun renderSliceList(list: List<PieChartData.Slice>) {
    // Remembered across recompositions, so the expanded state survives redraws; it starts
    // collapsed each time this composable enters composition.
    val showAllSlices = remember { mutableStateOf(false) }
    // Holds at most the first four slices and is used only in the long-list branch below.
    val slicesToDisplay = if (list.size > 4) {
        list.subList(0, 4)
    } else {
        list
    }
    // Only lists longer than four get the collapsible view; with 7 slices, 4 show with a View all
    // button, and expanding adds the other 3. Four or fewer slices, including an empty list,
    // render directly, and an empty list renders nothing.
    if (list.size > 4) {
        Column(modifier = Modifier.fillMaxWidth()) {
            slicesToDisplay.forEach {
                renderSliceItem(it)
            }
            // The button is hidden once expanded, so collapsing is only possible through the arrow
            // icon at the end of the revealed list.
            if (!showAllSlices.value)
                TextButton(onClick = { showAllSlices.value = !showAllSlices.value }) {
                    Text(text = "View all")
                }
        }

        // Slices beyond the first four, revealed on demand
        AnimatedVisibility(visible = showAllSlices.value) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // subList(4, list.size) cannot go out of range because this branch requires more
                // than four slices; it is a view over list, not a copy.
                val remainingList = list.subList(4, list.size)
                remainingList.forEach {
                    renderSliceItem(it)
                }
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Tapping the arrow flips the flag back to false, which hides the extra slices
                    // and brings the View all button back.
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.margin_extra_large))
                            .align(Alignment.Center)
                            .clickable { showAllSlices.value = !showAllSlices.value },
                        tint = MaterialTheme.colors.secondary
                    )
                }
            }
        }
    } else {
        list.forEach {
            renderSliceItem(it)
        }
    }
}

@Composable
fun renderSliceItem(slice: PieChartData.Slice) {
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_regular))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        renderSliceLabel(slice.name, slice.color)
        // The trend icon appears only when percentageColor is non-null. The percentage text color
        // comes from its value: "profit" gives success, "loss" gives error, and anything else,
        // including null, gives onSurface. For example, a percentage of 12 with "loss" shows "12%"
        // in the error color.
        renderSliceRow(
            slice.amount,
            slice.percentageColor?.let { trendIconRes(it) },
            "${slice.percentage}%",
            when (slice.percentageColor) {
                "profit" -> ColorPalette.success
                "loss" -> ColorPalette.error
                else -> MaterialTheme.colors.onSurface
            }
        )
    }
}

@Composable
fun renderSliceLabel(title: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Square marker in the slice's own color, with rounded corners, that ties the legend row
        // to its slice in the chart.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.margin_large))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.margin_regular)))
                .background(color)
        )
        Divider()
        Text(text = title, style = MaterialTheme.typography.body2)
    }
}

@Composable
fun renderSliceRow(title: String, value: Int?, percentage: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            style = MaterialTheme.typography.h4.copy(fontSize = 14.sp)
        )
        Divider()
        Text(text = percentage, style = MaterialTheme.typography.caption.copy(color = color))
        // Narrower gap than the default Divider, keeping the trend icon close to its percentage.
        Divider(dimensionResource(R.dimen.margin_extra_small))
        value?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_small)),
                tint = color
            )
        }
    }
}

@Composable
fun renderPieIcon(data: PieChartData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .padding()
    ) {
        // The chart fills the 150dp-tall row and draws its slices with a DonutSliceDrawer.
        PieChart(data, sliceDrawer = DonutSliceDrawer(32f))
    }
}

@Composable
fun renderBrushSwatches(brush: Brush) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(10.dp)
                .background(brush)
        )

        Spacer()
        Box(
            modifier = Modifier
                .width(30.dp)
                .height(5.dp)
                .background(brush)
        )
        Spacer()
        // This is the Material divider imported under an alias, not the app.ui Divider used in the
        // slice legend.
        MaterialDivider()
        Spacer()
    }

}

@Composable
fun renderBrushCard(brush: Brush) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)),
        elevation = dimensionResource(R.dimen.elevation_regular),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_regular)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .width(60.dp)
                        .height(10.dp)
                        .background(brush)
                )

                Spacer()
                Box(
                    modifier = Modifier
                        .width(30.dp)
                        .height(5.dp)
                        .background(brush)
                )
            }
            Spacer(dimensionResource(R.dimen.margin_extra_large))
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(brush)
            )
            Spacer(dimensionResource(R.dimen.margin_large))

            (1..4).forEach { _ ->
                renderBrushSwatches(brush)
            }
        }
    }
}
