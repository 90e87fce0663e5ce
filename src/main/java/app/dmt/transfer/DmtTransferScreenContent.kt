/*
 * Composable function object that captures the transfer screen's view model, UI model, sheet and
 * form states, context, result launcher and navigator. Each time it is composed it draws them
 * through TransferContent.
 */
package app.dmt.transfer

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel
import com.renreren.shared.result.UiModel
import app.ui.ValidatedInput as InputField
import app.ui.PhoneFieldState
import androidx.compose.material.ModalBottomSheetState as e4
import androidx.activity.compose.ManagedActivityResultLauncher as j_2

class DmtTransferScreenContent(
    private val viewModel: DmtTransferViewModel,
    private val uiModel: UiModel<out Any>,
    private val stateHolder: e4,
    private val acceptAmountState: MutableState<AcceptAmountUiModel>,
    private val formState: InputField,
    private val amountText: MutableState<String>,
    private val context: Context,
    private val launcher: j_2<Intent, ActivityResult>,
    private val navigator: PhoneFieldState,
    private val changedFlags: Int
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
       // Arguments are positional, so their order must match TransferContent's parameter list.
       TransferContent(
           viewModel, uiModel, stateHolder, acceptAmountState, formState, amountText, context, launcher, navigator
       )
    }
}
