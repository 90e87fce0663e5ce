/*
 * Draws the body of the transfer screen's scaffold. It observes the view model's UI state and
 * wraps TransferContent in a loader overlay driven by that state. The scaffold passes in its inner
 * padding, which is applied to the overlay, and every other dependency held by this class goes
 * unchanged to TransferContent.
 */
package app.dmt.transfer

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import androidx.activity.compose.ManagedActivityResultLauncher as FilePickerLauncher
import app.ui.ValidatedInput as InputField
import app.ui.PhoneFieldState
import app.ui.rememberFlowWithLifecycle

import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel
import com.renreren.shared.result.UiModel

import androidx.compose.material.ModalBottomSheetState

class TransferScreenScaffold(
    private val viewModel: DmtTransferViewModel,
    private val scaffoldState: ModalBottomSheetState,
    private val amountState: MutableState<AcceptAmountUiModel?>,
    private val navigator: InputField,
    private val mobileNumber: MutableState<String>,
    private val context: Context,
    private val launcher: FilePickerLauncher<Intent, ActivityResult>,
    private val mobileField: PhoneFieldState
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // uiState is collected through rememberFlowWithLifecycle; until a value arrives, a UiModel
        // with loading false is used, so isLoading starts false on the first frame.
        val uiModel by rememberFlowWithLifecycle(viewModel.uiState).collectAsState(initial = UiModel(loading = false))
        // The overlay receives both the whole UiModel and its loading flag; RefreshTransferAction
        // sets loading to true on uiState, and that value reaches this flag through the collection
        // above.
        app.ui.LoaderOverlay(
            modifier = Modifier.padding(innerPadding),
            uiModel = uiModel,
            isLoading = uiModel.loading,
            content = {
                TransferContent(
                    viewModel = viewModel,
                    uiModel = uiModel,
                    scaffoldState = scaffoldState,
                    amountState = amountState,
                    navigator = navigator,
                    mobileNumber = mobileNumber,
                    context = context,
                    launcher = launcher,
                    mobileField = mobileField
                )
            }
        )
    }


}
