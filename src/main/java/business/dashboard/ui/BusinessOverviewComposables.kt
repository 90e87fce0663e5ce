/*
 * Composables that draw a business overview section: a titled column holding a two-column grid of
 * cards, one per BusinessOverview. renderOverviewList hands its list to LazyGridView, which calls
 * renderOverviewCard with each item. Each card shows a title, a transaction volume and a growth
 * indicator whose icon and colour both come from the volume growth flag. renderBrushGrid and
 * renderBrushPanel repeat that structure, using fixed-size blocks painted with a caller-supplied
 * brush in place of text and icons. All four share the same dimension resources for padding,
 * corner radius and elevation, so the brush version keeps the card geometry.
 */
package business.dashboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import com.renreren.model.BusinessOverview
import app.ui.HorizontalSpacer
import app.ui.Spacer as VerticalSpacer
import common.getGrowthIconComposable
import common.getTintForGrowth
import components.LazyGridView

/**
 * Reads only title, transactionVolume, percentageForVolume and growthRateFlagForVolume from the
 * item; the volume and percentage are shown as given, with no formatting here.
 */
@Composable
fun renderOverviewCard(item: BusinessOverview) {
    // The padding sits outside the card and separates neighbouring cards in the grid, while
    // fillMaxWidth makes the card span its grid cell.
    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(dimensionResource(id = R.dimen.margin_regular)),
        shape = RoundedCornerShape(
            dimensionResource(id = R.dimen.round_corner_medium)
        ),
        elevation = dimensionResource(id = R.dimen.elevation_regular),
    ) {
        Column(
            Modifier
                .padding(dimensionResource(id = R.dimen.margin_regular)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is centred by the column's horizontal alignment, while the row below spans
            // the full width and ignores that centring.
            Text(item.title)
            VerticalSpacer(
                dimensionResource(
                    id = R.dimen.margin_extra_large
                )
            )
            // SpaceBetween across the full width pushes the volume to the left edge and the growth
            // group to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(item.transactionVolume, style = MaterialTheme.typography.h5)
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The icon and the percentage text take their tint from the same flag, so they
                    // always share a colour. The null contentDescription leaves the icon out of
                    // accessibility, and the percentage text still carries the value.
                    Icon(
                        painter = painterResource(id = getGrowthIconComposable(item.growthRateFlagForVolume)),
                        modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_small)),
                        contentDescription = null,
                        tint = getTintForGrowth(item.growthRateFlagForVolume)
                    )
                    HorizontalSpacer(dimensionResource(id = R.dimen.margin_extra_small))
                    Text(
                        text = item.percentageForVolume,
                        color = getTintForGrowth(item.growthRateFlagForVolume),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}

/**
 * Draws a header string above the grid, so the header still shows even when data is empty.
 */
@Composable
fun renderOverviewList(data: List<BusinessOverview>) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(MaterialTheme.colors.onError.copy(alpha = 0.3f)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.text_business_over_view),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h6
        )
        VerticalSpacer()
        // Asks LazyGridView for two columns and renders each element with renderOverviewCard.
        LazyGridView(items = data, columns = 2) {
            renderOverviewCard(it)
        }
    }
}

// Same layout as renderOverviewCard, with blocks painted by the brush in place of the content.
@Composable
fun renderBrushPanel(brush: Brush) {
    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(dimensionResource(id = R.dimen.margin_regular)),
        shape = RoundedCornerShape(
            dimensionResource(id = R.dimen.round_corner_medium)
        ),
        elevation = dimensionResource(id = R.dimen.elevation_regular),
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.margin_regular)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 30 by 5 dp block takes the place of the title text.
            Spacer(
                modifier = Modifier
                    .width(30.dp)
                    .height(5.dp)
                    .background(brush)
            )
            VerticalSpacer(dimensionResource(id = R.dimen.margin_extra_large))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 10 dp square takes the place of the volume text at the row's left edge.
                Spacer(modifier = Modifier
                    .width(10.dp)
                    .height(10.dp)
                    .background(brush))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // A 10 dp square takes the place of the growth icon.
                    Spacer(
                        Modifier
                            .width(10.dp)
                            .height(10.dp)
                            .background(brush)
                    )
                    HorizontalSpacer(dimensionResource(id = R.dimen.margin_extra_small))
                    // A 10 by 5 dp block takes the place of the percentage text, after the same
                    // extra-small gap used in the real card.
                    Spacer(
                        Modifier
                            .width(10.dp)
                            .height(5.dp)
                            .background(brush)
                    )
                }
            }
        }
    }
}

// Same layout as renderOverviewList, filled with four brush panels.
@Composable
fun renderBrushGrid(brush: Brush) {
    // Unlike renderOverviewList, this column has no background colour, so only the brush-painted
    // blocks are visible.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 60 by 10 dp block takes the place of the header string.
        Spacer(modifier = Modifier
            .width(60.dp)
            .height(10.dp)
            .background(brush))
        VerticalSpacer()
        // The list values are never read by the lambda. Only the count matters, giving four panels
        // in two columns.
        LazyGridView(items = listOf(1, 2, 3, 4), columns = 2) {
            renderBrushPanel(brush)
        }
    }
}
