/*
 * Draws the transactions card: a heading, a row with the chart's title and a daily, weekly or
 * monthly filter drop-down, then a pie chart. The card only renders; the caller owns the drop-down
 * state and gets each chosen key through transactionGraphChanges, which is expected to produce a
 * new uiModel. The chart appears only once uiModel holds data.
 */
package business.dashboard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.ValidatedInput as InputField
import app.widget.DropDownField
import chart.PieChartData
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.business.dashboard.GraphType
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.shared.result.UiModel

/**
 * Each option uses the GraphType value as both key and label, so the key passed on selection is
 * that value string. The order here sets the drop-down order.
 */
val graphTypeDropDowns = listOf<UIDropDown>(
    UIDropDown(GraphType.DAILY.value, GraphType.DAILY.value),
    UIDropDown(GraphType.WEEKLY.value, GraphType.WEEKLY.value),
    UIDropDown(GraphType.MONTHLY.value, GraphType.MONTHLY.value)
)

@Composable
fun TransactionGraphSection(
    uiModel: UiModel<PieChartData>,
    dropDownState: InputField,
    transactionGraphChanges: (String) -> Unit
) {
    Card(
        modifier = Modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_regular))

        ) {
            Text(
                text = stringResource(id = R.string.text_transactions),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h2
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Shows no title text while uiModel.data is null.
                Text(
                    text = uiModel.data?.title ?: ""
                )

                // dropDownState is passed in, not created here, so the selection survives
                // recomposition only if the caller keeps it.
                DropDownField(
                    Modifier
                        .width(dimensionResource(id = R.dimen.widget_width_normal)),
                    dropDownState,
                    stringResource(R.string.text_filter),
                    graphTypeDropDowns,
                    onSelect = {
                        transactionGraphChanges(it.key)
                    }
                )
            }

            // While data is null, only the heading and the filter row render, with no empty chart.
            uiModel.data?.let {
                renderPieChart(it)
            }

        }
    }
}
