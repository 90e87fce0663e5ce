/*
 * Holds a circle list with its view model and callback so that invoking the instance inside
 * composition renders them through showCircleList.
 */
package app.state2

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.model.recharge.CircleDetails

class CircleListWrapper(
    private val items: List<CircleDetails>,
    private val viewModel: MobileCircleOperatorViewModel,
    private val onNext: (PhoneDthNavigation.Next) -> Unit
) {
    @Composable
    operator fun invoke() {
        showCircleList(items, viewModel, onNext)
    }
}
