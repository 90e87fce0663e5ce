/*
 * Draws the dashboard earnings card and a matching skeleton shown while it loads. EarningsSection
 * lays out a title, a filter drop-down and the line chart, passing the chart points straight
 * through to EarningsChart. The drop-down selection goes out through the lineChartChanges
 * callback, so the chart changes only when the caller recomposes with a new list of points.
 * SkeletonPlaceholder keeps no state and paints every placeholder bar with the one brush it is
 * given.
 */
package business.dashboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.business.dashboard.PointDrawerType
import app.widget.DropDownField
import chart.ChartData
import chart.ChartData.ChartPoint
import chart.LineChart
import app.ui.HorizontalSpacer
import app.ui.ValidatedInput as InputField
import app.ui.Spacer as VerticalSpacer
import q1.i

/**
 * The caller owns both the drop-down state and the chart data; this composable only lays them out
 * and forwards filter changes.
 */
@Composable
fun EarningsSection(
    data: List<ChartPoint>,
    dropDownState: InputField,
    lineChartChanges: (String) -> Unit,
) {
    Card(
        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.margin_regular)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_regular))
    ) {
        Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular))) {
            // SpaceBetween pushes the title block to the left edge and the filter drop-down to the
            // right, centred on each other vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = stringResource(id = R.string.text_earnings),
                        style = MaterialTheme.typography.h6,
                        color = MaterialTheme.colors.onPrimary
                    )

                    // Builds the subtitle by appending the bracketed currency string to the amount
                    // label, with the currency string passed as the format argument of
                    // text_in_bracket.
                    Text(
                        text = stringResource(id = R.string.text_amount) +
                            stringResource(id = R.string.text_in_bracket, stringResource(id = R.string.text_inr)),
                        style = MaterialTheme.typography.caption
                    )
                }

                // The selected item string is forwarded unchanged to lineChartChanges; a new
                // selection does not change data here.
                DropDownField(
                    modifier = Modifier.width(dimensionResource(id = R.dimen.widget_width_normal)),
                    state = dropDownState,
                    label = stringResource(id = R.string.text_filter),
                    items = graphTypeDropDowns,
                    onSelect = { lineChartChanges(it) }
                )
            }

            VerticalSpacer(dimensionResource(id = R.dimen.margin_medium))

            // The chart is indented by margin_regular plus the default HorizontalSpacer, and
            // EarningsChart then adds margin_medium of its own.
            Row(modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_regular))) {
                HorizontalSpacer()

                EarningsChart(data)
            }

            VerticalSpacer()
        }
    }
}

/**
 * Wraps the given points in ChartData and draws them as a line chart at a fixed height.
 */
@Composable
fun EarningsChart(data: List<ChartPoint>) {
    val chartData = mutableStateOf(ChartData(data))
    // A stroke of 5f is the line width handed to LineChart.
    val strokeWidth = mutableStateOf(5f)
    val selectedPointDrawerType = mutableStateOf(PointDrawerType.Filled)

    Row {
        Column(modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_medium))) {
            // The fixed 350dp height gives LineChart a bounded area to draw in, whatever the
            // surrounding layout allows.
            Box(modifier = Modifier.height(350.dp)) {
                LineChart(
                    data = chartData.value,
                    strokeWidth = strokeWidth.value
                )
            }
        }
    }
}

// Loading placeholder shaped like the earnings card, painted with the given brush.
@Composable
fun SkeletonPlaceholder(brush: Brush) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_regular)),
        elevation = dimensionResource(id = R.dimen.elevation_regular),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_regular)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and subtitle bars
            Column(modifier = Modifier.fillMaxWidth()) {
                // The title bar is 60dp by 10dp and the subtitle bar is 30dp by 5dp, so the
                // subtitle reads as the smaller line, as in the real card.
                Box(modifier = Modifier.width(60.dp).height(10.dp).background(brush))
                VerticalSpacer()
                Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
            }

            VerticalSpacer(dimensionResource(id = R.dimen.margin_large))

            // Aligning both children to the bottom keeps the vertical axis block and the
            // horizontal axis column level at their lower edges.
            Row(verticalAlignment = Alignment.Bottom) {
                // Y axis labels followed by the vertical axis line
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(bottom = 10.dp)
                        .i()
                ) {
                    // Seven 30dp by 5dp label bars with eight spacers, one before each bar and one
                    // after the last, stand in for the y-axis values.
                    Column {
                        VerticalSpacer()
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        VerticalSpacer()
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        VerticalSpacer()
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        VerticalSpacer()
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        VerticalSpacer()
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        VerticalSpacer()
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        VerticalSpacer()
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        VerticalSpacer()
                    }

                    HorizontalSpacer()

                    // fillMaxHeight with a 1dp width turns the divider into a vertical axis line
                    // as tall as the label column.
                    Divider(modifier = Modifier.fillMaxHeight().width(1.dp))
                }

                // Horizontal axis line followed by the X axis labels
                Column {
                    // With no modifier, this divider is the horizontal axis line across the top of
                    // the x-axis labels.
                    Divider()

                    VerticalSpacer()

                    // Four x-axis label bars are separated by three margin_extra_large gaps.
                    Row {
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        HorizontalSpacer(dimensionResource(id = R.dimen.margin_extra_large))
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        HorizontalSpacer(dimensionResource(id = R.dimen.margin_extra_large))
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                        HorizontalSpacer(dimensionResource(id = R.dimen.margin_extra_large))
                        Box(modifier = Modifier.width(30.dp).height(5.dp).background(brush))
                    }
                }
            }
        }
    }
}
