/*
 * Wraps the add-beneficiary screen body in a loading overlay driven by the view model's UI state.
 * Invoking an instance with scaffold padding collects uiState through rememberFlowWithLifecycle.
 * It then passes the latest model and its loading flag to LoaderOverlay and builds
 * AddBeneficiaryContent inside it with the same collected state, so the overlay and the inner
 * content read one source.
 */
package app.beneficiary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.BankDetailsField
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

internal class AddBeneficiaryContent2(
    val viewModel: AddBeneficiaryViewModel,
    val credentialsState: MutableState<Boolean>,
    val callbacks: BankDetailsField,
    val onAction: (BeneficiaryAction) -> Unit,
    val mode: Int,
    val coroutineScope: CoroutineScope,
    val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Starts from a model with loading false, so the overlay shows content before the flow's
        // first emission.
        val uiState = rememberFlowWithLifecycle(viewModel.uiState)
            .collectAsState(initial = UiModel<Any>(loading = false))
        // Dismissing clears credentialsState, and the lambda is remembered per credentialsState so
        // its identity stays stable across recompositions.
        LoaderOverlay(
            modifier = Modifier.padding(paddingValues),
            uiModel = uiState.value,
            loading = uiState.value.loading,
            onDismiss = remember(credentialsState) { { credentialsState.value = false } },
            content = {
                AddBeneficiaryContent(
                    viewModel,
                    callbacks,
                    credentialsState,
                    onAction,
                    mode,
                    uiState,
                    coroutineScope,
                    sheetState
                )()
            }
        )
    }
}
