/*
 * Builds the dashboard's lazy list as six items in a fixed order: overview, transactions pie,
 * earnings points, cash-in pie, merchant base and top merchants. Each section gets its whole State
 * object rather than a snapshot, so it reads the current UiModel itself when it composes. Only the
 * transactions pie and earnings sections also get the view model.
 */
package business.dashboard.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import chart.ChartData
import chart.PieChartData
import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import com.renreren.model.BusinessMerchants
import com.renreren.model.BusinessOverview
import com.renreren.model.BusinessTopMerchants
import com.renreren.shared.result.UiModel

class DashboardLazyColumnContent(
    private val overviewState: State<UiModel<List<BusinessOverview>>>,
    private val summaryState: State<UiModel<PieChartData>>,
    private val viewModel: BusinessDashboardViewModel,
    private val chartState: State<UiModel<List<ChartData.ChartPoint>>>,
    private val transactionsState: State<UiModel<PieChartData>>,
    private val merchantsState: State<UiModel<BusinessMerchants>>,
    private val topMerchantsState: State<UiModel<List<BusinessTopMerchants>>>,
) : Function1<LazyListScope, Unit> {
    /**
     * The order of the item calls is the on-screen order; each section is its own lazy item, so
     * one scrolled off-screen need not compose.
     */
    override fun invoke(listScope: LazyListScope) {
        with(listScope){
            item {
                OverviewSection(overviewState)
            }
            item {
                // summaryState, not transactionsState, feeds this pie; transactionsState goes to
                // the cash-in pie below.
                TransactionsPieSection(summaryState, viewModel)
            }
            item {
                EarningsPointsSection(chartState, viewModel)
            }
            item {
                CashInPieSection(transactionsState)
            }

            item {
                MerchantsBaseSection(merchantsState)
            }


            item {
                TopMerchantsSection(topMerchantsState)
            }
        }

    }
}
