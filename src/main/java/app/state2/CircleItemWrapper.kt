/*
 * Wraps one circle entry so that invoking the instance inside composition renders it through
 * showCircleItem with the stored details, view model and callback.
 */
package app.state2

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.model.recharge.CircleDetails

class CircleItemWrapper(
    private val details: CircleDetails,
    private val viewModel: MobileCircleOperatorViewModel,
    private val onNext: (PhoneDthNavigation.Next) -> Unit

) {
    @Composable
    operator fun invoke() {
        showCircleItem(
            details,
            viewModel,
            onNext
        )
    }
}
