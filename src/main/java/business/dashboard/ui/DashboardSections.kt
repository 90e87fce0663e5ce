package business.dashboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chart.ChartData
import chart.PieChartData
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import com.renreren.model.BusinessMerchants
import com.renreren.model.BusinessOverview
import com.renreren.model.BusinessTopMerchants
import com.renreren.shared.result.UiModel
import common.getTintForGrowth

/*
 * The dashboard's sections in plain Compose. The two pies are the package's own sections
 * (TransactionGraphSection, CashInSection: chart.PieChart with its slice list) and the overview
 * draws the package's renderOverviewCard per service; the other decompiled section classes
 * (BusinessOverviewListItem, DashboardStateItem, EarningsComposablesKt, MerchantsSection, ...) call
 * chart libraries and composer internals that do not compile; these show the same figures as
 * text: a title, then one row per entry.
 */

/** Business overview: each service's volume this month and its change on the last. */
@Composable
internal fun OverviewSection(state: State<UiModel<List<BusinessOverview>>>) {
    Section(stringResource(R.string.text_business_over_view), state.value) { list ->
        list.forEach { renderOverviewCard(it) }
    }
}

/** The transactions pie of the period picked in its filter (which reloads it). */
@Composable
internal fun TransactionsPieSection(state: State<UiModel<PieChartData>>, viewModel: BusinessDashboardViewModel) {
    Loaded(state.value) { TransactionGraphSection(state.value, viewModel.graphFilter, FilterTypeHandler(viewModel)) }
}

/** The month's cash-in pie by source. */
@Composable
internal fun CashInPieSection(state: State<UiModel<PieChartData>>) {
    Loaded(state.value) { CashInSection(state.value) }
}

/** Earnings, one row per day of the chosen period (the line chart's points). */
@Composable
internal fun EarningsPointsSection(state: State<UiModel<List<ChartData.ChartPoint>>>, viewModel: BusinessDashboardViewModel) {
    Section(stringResource(R.string.text_earnings) + " (" + viewModel.earningsFilter.text + ")", state.value) { points ->
        points.forEach { FigureRow(it.dateLabel, "₹" + it.value, "", Color.Unspecified) }
    }
}

/** The distributor's merchant base and the new merchants of this and last month. */
@Composable
internal fun MerchantsBaseSection(state: State<UiModel<BusinessMerchants>>) {
    Section(stringResource(R.string.text_total_merchants), state.value) { m ->
        FigureRow(stringResource(R.string.text_total_merchants), m.totalMerchantBase, "", Color.Unspecified)
        FigureRow(stringResource(R.string.text_new_merchants), m.newMerchantsThisMonth, m.percentageForMerchants,
            getTintForGrowth(m.growthRateFlagForMerchants))
    }
}

/** The distributor's top merchants by volume. */
@Composable
internal fun TopMerchantsSection(state: State<UiModel<List<BusinessTopMerchants>>>) {
    Section(stringResource(R.string.text_merchant_details), state.value) { list ->
        list.forEach { FigureRow(it.companyName, it.transactionAmount, it.merchantName, Color.Unspecified) }
    }
}

/** A card with a title over the section's rows, once the data is there. */
@Composable
private fun <T> Section(title: String, model: UiModel<T>, rows: @Composable (T) -> Unit) {
    Loaded(model) {
        Card(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), elevation = 2.dp) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(title, style = MaterialTheme.typography.h6)
                rows(model.data!!)
            }
        }
    }
}

/** A section's [content] once its data is there; a spinner while loading, the error, or nothing. */
@Composable
private fun <T> Loaded(model: UiModel<T>, content: @Composable () -> Unit) {
    when {
        model.loading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        model.data != null -> content()
        model.error != null -> Text(model.error.orEmpty(), modifier = Modifier.padding(16.dp))
    }
}

@Composable
private fun FigureRow(label: String, value: String, change: String, changeColor: Color) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body2)
        Text(value, style = MaterialTheme.typography.body2)
        if (change.isNotEmpty()) Text(change, modifier = Modifier.padding(start = 8.dp), color = changeColor,
            style = MaterialTheme.typography.caption)
    }
}
