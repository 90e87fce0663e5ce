/*
 * Wraps the view model in a callable object; invoking it draws the dashboard through
 * showDashboard.
 */
package business.dashboard.ui

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel

internal class DashboardScreenHost(val model: BusinessDashboardViewModel) {
    @Composable
    operator fun invoke() {
        DashboardScreen.showDashboard(model)
    }
}
