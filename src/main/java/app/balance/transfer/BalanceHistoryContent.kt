/*
 * Composes the balance-transfer history screen: it wraps a date-range picker opener and a sheet
 * click handler as actions and passes them, with the view model, to BalanceTransferContainer.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.balance.transfer

import android.content.Context
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SwipeableState

@Composable
fun BalanceHistoryContent(
   viewModel: BalanceTransferHistoryViewModel,
   context: Context,
   onNavigate: androidx.appcompat.app.AppCompatActivity,
   scope: CoroutineScope,
   sheetState: SwipeableState<SheetState>
) {
   val dateRangeAction = OpenDateRangePickerAction(context, viewModel, onNavigate)
   // The sheet animation runs in the caller's scope, so the click returns at once.
   val sheetAction = ShowSheetOnClick(scope, sheetState)
   
   BalanceTransferContainer(viewModel, dateRangeAction, sheetAction)
}
