/*
 * Shows DistributeCreditForm, whose submit action starts PIN verification through
 * StartPinVerificationAction.
 */
package app.balance.transfer

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel

@Composable
fun HistoryBottomSheetContent(
   listState: app.ui.NumberInputField,
   showDialog: MutableState<Boolean>,
   showSheet: MutableState<Boolean>,
   viewModel: BalanceTransferHistoryViewModel,
   context: Context,
   launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>
) {
   // showSheet, not showDialog, is passed as the action's flag, so submitting sets showSheet to
   // false; showDialog goes to the form itself.
   DistributeCreditForm(listState,
      showDialog,
      StartPinVerificationAction(showSheet, viewModel, context, launcher))
}
