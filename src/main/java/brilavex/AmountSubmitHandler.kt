/*
 * Adapts a two-argument callback into a view-model call: each invocation launches a coroutine in
 * the view model's scope that runs submitAmount with the arguments in (data, amount) order.
 */
package brilavex

import com.renreren.mahaepay_aeps.ui.taltazo.recharge.BrilaVexAmountViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AmountSubmitHandler(
    private val viewModel: BrilaVexAmountViewModel
) : Function2<String, UiTagStatus, Unit> {
    override fun invoke(amount: String, data: UiTagStatus) {
        viewModel.viewModelScope.launch {
            viewModel.submitAmount(data, amount)
        }
    }
}
