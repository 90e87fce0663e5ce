/*
 * Collects the view model's uiState with lifecycle awareness. It leaves the screen when a save
 * succeeds and otherwise shows the form inside the result container with its loading indicator.
 */
package address.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.renreren.mahaepay_aeps.ui.quaritec.address.AddressViewModel
import com.renreren.model.AddAddress
import com.renreren.shared.result.UiModel
import app.ui.UiModelContent as ResultContent
import app.ui.rememberFlowWithLifecycle as rememberFlow

@Composable
fun AddressFormScaffold(
    viewModel: AddressViewModel,
    onNavigation: (AddressNavigation) -> Unit,
    paddingValues: PaddingValues,
) {
    // Before the first emission, the state is an empty model that is not loading.
    val uiState by rememberFlow(viewModel.uiState).collectAsState(UiModel(null, false))

    if (uiState.isSuccessEnabled) {
        // The flag is cleared at once, so a later recomposition with the same state does not
        // navigate again.
        uiState.isSuccessEnabled = false
        if (uiState.data != null && (uiState.data as AddAddress).status == 200) {
            onNavigation(AddressNavigation.Done)
        }
    }
    ResultContent(
        modifier = Modifier.padding(paddingValues),
        uiModel = uiState,
        showLoading = uiState.loading,
    ) {
        AddressRouteContent(viewModel)
    }
}
