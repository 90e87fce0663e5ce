/*
 * Renders the bill payment screen body by passing every piece of state, the bottom sheet, the
 * coroutine scope and the activity result launcher unchanged to BillPaymentScreenScaffold. That
 * scaffold is wrapped in the base screen, which reacts to the current UI model. The composable
 * keeps no state of its own: callers own every MutableState and State it takes, and the scaffold
 * reads or writes them. uiState goes to the base screen as its current value and to the scaffold
 * as the State object, so the scaffold can observe later changes.
 */
package app.bbps2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.renreren.mahaepay_aeps.ui.bbps.BillPaymentViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.util.BillResponseType
import com.renreren.model.BillResponse
import com.renreren.model.BillerDetails
import com.renreren.model.ProvidersDataJson
import com.renreren.shared.result.UiModel
import app.ui.UiModelContent as BaseScreen
import app.ui.RegexField as InputState
import kotlinx.coroutines.CoroutineScope
import app.bbps.BbpsDoPaymentPayload

// ---------------------------------------------------------------------------
//  BillPaymentScreenContent  – scaffold content
// ---------------------------------------------------------------------------
/**
 * Places the main [BillPaymentScreenScaffold] inside the base screen, which
 * shows the loading state of [uiState].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BillPaymentScreenContent(
    paddingValues:   PaddingValues,
    uiState:         State<UiModel<Any>>,
    viewModel:       BillPaymentViewModel,
    inputState:      InputState,
    providersData:   LazyPagingItems<ProvidersDataJson>,
    showDialog:      MutableState<Boolean>,
    billerDetails:   State<com.renreren.model.BillerDetails?>,
    responseType:    MutableState<BillResponseType?>,
    dynamicInputs:   State<UiModel<List<DynamicInput>>>,
    coroutineScope:  CoroutineScope,
    sheetState:      ModalBottomSheetState,
    billResponse:    State<BillResponse?>,
    pendingDialog:   MutableState<BbpsDoPaymentPayload?>,
    context:         Context,
    launcher:        ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // uiState.value is read during composition, so a new UI model recomposes this wrapper. The
    // padding from the enclosing scaffold is applied only through the base screen's modifier.
    BaseScreen(
        modifier = Modifier.padding(paddingValues),
        uiModel  = uiState.value,
        loading  = uiState.value.loading
    ) {
        // The inner scaffold gets the same instances, so when it changes showDialog, responseType
        // or pendingDialog, whoever created those values sees the change.
        BillPaymentScreenScaffold(
            viewModel        = viewModel,
            inputState       = inputState,
            providersData    = providersData,
            showDialog       = showDialog,
            billerDetails    = billerDetails,
            responseType     = responseType,
            dynamicInputs    = dynamicInputs,
            coroutineScope   = coroutineScope,
            sheetState       = sheetState,
            billResponse     = billResponse,
            pendingDialog    = pendingDialog,
            context          = context,
            launcher         = launcher,
            uiState          = uiState
        )
    }
}
