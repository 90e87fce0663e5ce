/*
 * Handles a tap on an account card. It stores the account number in the view model's
 * accountNoState, calls selectAccount with the account, sets the shared delayRef from the index
 * and launches ScrollToAccountSuspend in the given scope. For example, a tap at index 3 launches
 * with index 3 and an offset of 250. The coroutine reads delayRef only when it starts, so a quick
 * second tap can change the value the first launch uses.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.CWAccountDetailsRes

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectItemHandler(
    @JvmField val viewModel: CashWithdrawalLimitViewModel,
    @JvmField val delayRef: kotlin.jvm.internal.Ref.IntRef,
    @JvmField val scope: CoroutineScope,
    @JvmField val pagerState: androidx.compose.foundation.lazy.LazyListState
) : Lambda<Unit>(2), Function2<CWAccountDetailsRes, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: CWAccountDetailsRes, index: Int) {
        viewModel.accountNoState.value = item.accountNo
        viewModel.selectAccount(item)
        // A non-zero index sets 250, and index 0 resets it to 0 so the first card aligns.
        if (index != 0) {
            delayRef.element = 250
        } else {
            delayRef.element = 0
        }
        scope.launch(
            block = ScrollToAccountSuspend(pagerState, index, delayRef, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
