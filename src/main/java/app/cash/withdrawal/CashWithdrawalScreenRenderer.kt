/*
 * Forwards its arguments to WithdrawalContent without adding any behaviour of its own.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.CWAccountDetailsRes
import com.renreren.shared.result.UiModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.NumberInputField
import app.ui.FormField

@Composable
fun CashWithdrawalScreenRenderer(
    uiState: UiModel<Any>,
    viewModel: CashWithdrawalLimitViewModel,
    formatter: NumberInputField,
    accountName: String,
    name: MutableState<String>,
    number: MutableState<String>,
    paymentCodeState: FormField,
    listState: LazyListState,
    onAccountSelected: (CWAccountDetailsRes, Int) -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    onDone: () -> Unit,
    onEvent: (CashWithdrawalEvent) -> Unit
) {
    // Several values change role on the way through: name and number become the amount states,
    // onRetry becomes onAccType, onClose becomes onPayType and onEvent becomes onSelect, so
    // callers must pass callbacks in those slots.
    WithdrawalContent(
        uiState = uiState,
        viewModel = viewModel,
        formatter = formatter,
        accountName = accountName,
        amountState = name,
        amountTextState = number,
        paymentCodeState = paymentCodeState,
        listState = listState,
        onAccountSelected = onAccountSelected,
        onAccType = onRetry,
        onPayType = onClose,
        onDone = onDone,
        onSelect = onEvent
    )

}
