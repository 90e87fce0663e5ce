package app.store2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.UpdateBusinessParams
import com.renreren.shared.result.UiModel

// Redraws the company details form with the same arguments.
private fun buildStoreDetailsFormContent(
    viewModel: StoreDetailsViewModel,
    uiModel: UiModel<Any>,
    ownerNameState: FormField,
    addressState: MutableState<String>,
    companyTypeState: MutableState<String>,
    addressField: FormField,
    phoneState: MutableState<String>,
    phoneField: FormField,
    onParamsUpdated: (UpdateBusinessParams) -> Unit
): @Composable () -> Unit = {
    CompanyDetailsForm(
        viewModel, uiModel, ownerNameState, addressState, companyTypeState, addressField, phoneState, phoneField,
        onParamsUpdated
    )
}
