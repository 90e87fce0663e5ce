/*
 * Wraps the receipt's success content as a callable object, so LoaderOverlay can take it as a
 * slot. When invoked, it forwards every constructor value to HandleTransferState, together with
 * the current UI model.
 */
package app.dmt.receipt

import androidx.compose.runtime.Composable

class ReceiptContentSection(
    val viewModel: com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel,
    val dialogState: androidx.compose.foundation.lazy.LazyListState,
    val acceptAmountState: androidx.compose.runtime.MutableState<com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel>,
    val context: android.content.Context,
    val snackbarState: androidx.compose.material.ModalBottomSheetState,
    val navigationCallbacks: app.ui.PhoneFieldState,
    val uiModelState: androidx.compose.runtime.State<com.renreren.shared.result.UiModel<Any>>
) {
    @Composable
    operator fun invoke() {
        // uiModelState.value is read here, at invoke time, so each recomposition passes the newest
        // model. dialogState is forwarded as snackBarHostState.
        HandleTransferState(
            viewModel = viewModel,
            uiModel = uiModelState.value,
            snackBarHostState = dialogState,
            acceptAmountState = acceptAmountState,
            context = context,
            snackbarState = snackbarState,
            navigationCallbacks = navigationCallbacks
        )
    }
}
