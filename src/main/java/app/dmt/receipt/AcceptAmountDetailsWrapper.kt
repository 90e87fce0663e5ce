package app.dmt.receipt

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel
import com.renreren.shared.result.UiModel
import androidx.compose.material.ModalBottomSheetState as e4
import app.ui.PhoneFieldState

/**
 * Forwards all of its arguments to [HandleTransferState].
 *
 * @param viewModel The [DmtReceiptViewModel] of the receipt screen.
 * @param uiModel The current [UiModel].
 * @param innerPadding Padding handed on to [HandleTransferState].
 * @param acceptAmountState State holder for [AcceptAmountUiModel].
 * @param context Context handed on to [HandleTransferState].
 * @param snackbarState State handed on to [HandleTransferState].
 * @param sheetState Field state holder for beneficiary phone input.
 */
@Composable
fun AcceptAmountDetailsWrapper(
    viewModel: DmtReceiptViewModel,
    uiModel: UiModel<Any>,
    innerPadding: PaddingValues,
    acceptAmountState: MutableState<AcceptAmountUiModel?>,
    context: Context,
    snackbarState: e4,
    sheetState: PhoneFieldState
) {
    // The only change is that uiModel is passed under the name uiState. Wrapping here adds no
    // state or logic of its own.
    HandleTransferState(
        viewModel = viewModel,
        uiState = uiModel,
        innerPadding = innerPadding,
        acceptAmountState = acceptAmountState,
        context = context,
        snackbarState = snackbarState,
        sheetState = sheetState
    )
}
