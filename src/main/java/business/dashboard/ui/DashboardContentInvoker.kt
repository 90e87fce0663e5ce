/*
 * Re-runs DashboardScreen.showDashboard for a given view model from a Composer and an Int, as a
 * reusable two-argument function.
 */
package business.dashboard.ui

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel

class DashboardContentInvoker(
    private val viewModel: BusinessDashboardViewModel,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        DashboardScreen.showDashboard(
            viewModel,
            p1,
            changedFlags or 1
        )
    }
}
