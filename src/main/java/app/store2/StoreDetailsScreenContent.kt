package app.store2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.UpdateBusinessParams
import com.renreren.shared.result.UiModel

// Redraws the store details screen with the same arguments.
fun buildStoreDetailsScreenContent(
    viewModel: StoreDetailsViewModel,
    uiModel: UiModel<Any>,
    ownerNameState: FormField,
    addressState: MutableState<String>,
    addressField: FormField,
    phoneState: MutableState<String>,
    phoneField: FormField,
    stateCityState: State<String>,
    pincodeState: State<String>,
    onPhoneChanged: (String) -> Unit,
    onParamsUpdated: (UpdateBusinessParams) -> Unit,
    onCompanySelected: () -> Unit
): @Composable () -> Unit = {
    app.store2.StoreDetailsScreen(
        viewModel, uiModel, ownerNameState, addressState, addressField, phoneState, phoneField,
        stateCityState, pincodeState, onPhoneChanged, onParamsUpdated, onCompanySelected
    )
}
