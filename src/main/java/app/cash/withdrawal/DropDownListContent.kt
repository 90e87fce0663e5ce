/*
 * Fills a lazy list according to the currently selected drop-down type. Payment modes and accounts
 * each come from the view model and produce one row per entry. Any other value, including null,
 * yields a single selector item. The type is read from State when the block runs, so a change to
 * the type requires the list content to be rebuilt.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.DropDownType
import com.renreren.model.CWAccountDetailsRes
import com.renreren.model.PaymentModesVal
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListScope

class DropDownListContent(
    private val selectedType: State<DropDownType?>,
    private val viewModel: CashWithdrawalLimitViewModel,
    private val onPaymentModeSelected: (PaymentModesVal) -> Unit,
    private val spacing: Int,
    private val onAccountSelected: (CWAccountDetailsRes) -> Unit,
    private val onTextSelected: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (selectedType.value) {
            DropDownType.PAYMENT_MODE -> {
                // When paymentModes is null nothing is added, so the list stays empty rather than
                // falling back to the selector.
                viewModel.paymentModes?.let { modes ->
                    scope.items(
                        count = modes.size
                    ) { index ->
                        PaymentModeItem(modes[index], onPaymentModeSelected, spacing)
                    }
                }
            }
            DropDownType.ACCOUNT -> {
                // When accountList is null the list also stays empty.
                viewModel.accountList?.let { accounts ->
                    scope.items(
                        count = accounts.size
                    ) { index ->
                        AccountDetailsItem(
                            accounts,
                            onAccountSelected,
                            onTextSelected,
                            index
                        )
                    }
                }
            }
            else -> {
                scope.item {
                    DropDownSelector()
                }
            }
        }
    }

}
