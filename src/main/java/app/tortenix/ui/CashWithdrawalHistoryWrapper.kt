/*
 * Forwards its five arguments to HistoryBody unchanged, in the same positional order.
 */
package app.tortenix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel

/**
 * Recomposes [HistoryBody] with the captured arguments.
 */
@Composable
fun CashWithdrawalHistoryWrapper(
    viewModel: CashWithdrawalLimitHistoryViewModel,
    sheetVisibleState: MutableState<Boolean>,
    onEvent: (FilterEvent) -> Unit,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
) {
    HistoryBody(viewModel, sheetVisibleState, onEvent, onDismiss, onApply)
}
