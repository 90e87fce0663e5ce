/*
 * Returns a lazy-list item lambda for the chart model. While loading, it shows ShimmerBox with
 * TaltazoComposables.bodyLambda; once data exists, it shows the transaction graph.
 */
package business.dashboard.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import chart.PieChartData
import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import com.renreren.shared.result.UiModel
import app.ui.ShimmerBox

fun DashboardStateItem(
    dashboardState: State<UiModel<PieChartData>>,
    viewModel: BusinessDashboardViewModel
): @Composable LazyItemScope.() -> Unit = {
    val uiModel = DashboardScreen.getUiModel(dashboardState)

    when {

        uiModel.loading -> {
            ShimmerBox(TaltazoComposables.bodyLambda)
        }


        else -> {
            uiModel.data?.let {
                // Choosing a filter goes through SearchQueryHandler, which calls loadEarnings on
                // the IO dispatcher. Null data draws nothing.
                TransactionGraphSection(
                    dashboardUiModel = uiModel,
                    filter = viewModel.graphFilter,
                    onFilterSelectedClick = SearchQueryHandler(viewModel)
                )
            }
        }
    }

}
