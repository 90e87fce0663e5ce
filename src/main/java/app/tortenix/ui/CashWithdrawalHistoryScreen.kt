/*
 * Wires the history body to its platform actions: tapping the date opens a date range picker bound
 * to the view model, and applying launches a coroutine that animates the sheet closed.
 */
package app.tortenix.ui

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import androidx.appcompat.app.AppCompatActivity

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CashWithdrawalHistoryScreen(
    viewModel: CashWithdrawalLimitHistoryViewModel,
    sheetVisibleState: MutableState<Boolean>,
    onEvent: (FilterEvent) -> Unit,
    context: Context,
    dateRangeState: AppCompatActivity,
    scope: CoroutineScope,
    sheetState: SwipeableState<SheetState>,
) {
    // The AppCompatActivity passed as dateRangeState becomes the picker's host, and scope drives
    // the sheet animation.
    HistoryBody(
        viewModel = viewModel,
        sheetVisibleState = sheetVisibleState,
        onEvent = onEvent,
        onDateClick = DateRangePickerAction(context, viewModel, dateRangeState),
        onApplyClick = OpenSheetAction(scope, sheetState),
    )
}
