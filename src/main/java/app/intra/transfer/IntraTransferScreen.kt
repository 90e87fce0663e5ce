/*
 * Composes the transfer screen from state holders given at construction. It always renders the
 * transfer form with the current merchant-details, transfer and charges models. It overlays an
 * error alert while the error message is non-empty, and a dialog while the dialog flag is set.
 * Dismissing the alert runs ClearInputAction with the view model. Dismissing the dialog runs
 * DismissDialogAction, which gets the dialog flag and the result callback.
 */
package app.intra.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.PhoneFieldState
import app.widget.AlertDialog
import app.widget.DialogSurface
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.MerchantDetails
import com.renreren.shared.result.UiModel

class IntraTransferScreen(
    private val scaffoldState: PhoneFieldState,
    private val viewModel: IntraTransferViewModel,
    private val isProgressVisible: MutableState<Boolean>,
    private val isDialogVisible: MutableState<Boolean>,
    private val onResult: (IntraTransferEvent) -> Unit,
    private val changedFlags: Int,
    private val merchantDetailsState: State<UiModel<MerchantDetails>>,
    private val transferState: State<UiModel<String>>,
    private val chargesState: State<UiModel<IntraTransferCharges>>,
    private val errorMessage: State<String>,
    private val mobileNumber: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TransferForm(
            controller = scaffoldState,
            viewModel = viewModel,
            merchantDetails = merchantDetailsState.currentUiModel(),
            transferState = transferState.value,
            isProgressVisible = isProgressVisible,
            charges = chargesState.currentUiModelAlt()
        )
        // Reading errorMessage.value and isDialogVisible.value here makes this composable
        // recompose whenever either one changes.
        if (errorMessage.value != "") {
            AlertDialog(
                errorMessage = errorMessage.value,
                onDismiss = ClearInputAction(viewModel)
            )
        }
        if (isDialogVisible.value) {
            DialogSurface(
                onDismiss = remember(isDialogVisible, onResult) {
                    DismissDialogAction(isDialogVisible, onResult)
                },
                content = { IntraTransferContent(mobileNumber, viewModel, isDialogVisible, onResult) }
            )
        }
    }
}
