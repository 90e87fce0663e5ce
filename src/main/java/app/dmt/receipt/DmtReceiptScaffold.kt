/*
 * Renders the receipt screen body by collecting the view model's UI state and handing it to
 * LoaderOverlay. The loading flag and the refresh action come from that state. The success content
 * is a ReceiptContentSection built from the same constructor values and the collected state.
 */
package app.dmt.receipt

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.renreren.shared.result.UiModel
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle as rememberFlow

/**
 * The constructor values go to ReceiptContentSection unchanged: navController is passed as
 * dialogState, and onRetry is passed as navigationCallbacks.
 */
class DmtReceiptScaffold(
    val viewModel: com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel,
    val navController: androidx.compose.foundation.lazy.LazyListState,
    val acceptAmountState: androidx.compose.runtime.MutableState<com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel>,
    val context: android.content.Context,
    val snackbarState: androidx.compose.material.ModalBottomSheetState,
    val onRetry: app.ui.PhoneFieldState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // UiModel(loading = false) is the value shown before the flow emits for the first time, so
        // the first frame is not a loading state.
        val uiModelState = rememberFlow(viewModel.uiState).collectAsState(UiModel(loading = false))
        val loading = remember { mutableStateOf<Boolean?>(false) }
        // Refreshed on every composition from the latest UI model
        loading.value = getUiModelValue(uiModelState).loading

        // uiModelState itself is passed to ReceiptContentSection, not a snapshot, so the success
        // content reads the latest value when it composes.
        LoaderOverlay(
            modifier = Modifier.padding(paddingValues),
            uiModel = uiModelState.value,
            showErrorToast = true,
            onRefresh = DmtReceiptRefreshAction(viewModel),
            isloading = loading.value,
            successContent = ReceiptContentSection(
                viewModel = viewModel,
                dialogState = navController,
                acceptAmountState = acceptAmountState,
                context = context,
                snackbarState = snackbarState,
                navigationCallbacks = onRetry,
                uiModelState = uiModelState
            )
        )
    }

    /**
     * Reading state.value inside composition subscribes the caller, so a new emission triggers
     * recomposition.
     */
    fun getUiModelValue(state: androidx.compose.runtime.State<UiModel<Any>>): UiModel<Any> {
        return state.value
    }
}
