/*
 * Draws the cash-in card: a rounded surface with a title, a caption for the current month and,
 * when the model has data, the pie chart from renderPieChart.
 */
package business.dashboard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.result.UiModel
import chart.PieChartData

object CashInSection {
    @Composable
    operator fun invoke(uiModel: UiModel<PieChartData>) {
        // Outer padding is vertical only. The same dimension also sets the corner radius and the
        // inner padding.
        Surface(
            Modifier.padding(vertical = dimensionResource(R.dimen.margin_regular)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular))
        ) {
            Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_regular))) {
                Text(
                    stringResource(R.string.text_cash_in), color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h6
                )
                Text(stringResource(R.string.text_this_month), style = MaterialTheme.typography.caption)
                // While data is null, only the title and caption show. Nothing is drawn in place
                // of the chart.
                uiModel.data?.let { renderPieChart(it) }
            }
        }
    }
}
