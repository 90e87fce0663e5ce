/*
 * String callback that, on each input, first sets the shared visibility state to true and then
 * stores the value as the view model's bankProfileId.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import androidx.compose.runtime.MutableState

class MobileInputHandler(
    private val visibleState: MutableState<Boolean>,
    private val viewModel: CashWithdrawalLimitViewModel,
) : (String) -> Unit {
    override fun invoke(res: String) {
        visibleState.value = true
        viewModel.bankProfileId.value = res
    }
}
