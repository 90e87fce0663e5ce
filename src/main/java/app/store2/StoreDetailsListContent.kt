/*
 * Adds the store details sections to a lazy list in a fixed order: company-type options,
 * distributor options, then the item holding the form for the selected type. Because selectedType
 * feeds both the options and the item, a change made in the options switches which form is shown.
 */
package app.store2

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.UpdateBusinessParams
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.MutableState

/**
 * ownerNameState goes only to the distributor options, while nameState is the form field passed on
 * to the item content.
 */
private fun LazyListScope.addStoreDetailsListContent(
    selectedType: MutableState<String>,
    viewModel: StoreDetailsViewModel,
    ownerNameState: MutableState<String>,
    onCompanySelected: () -> Unit,
    uiModel: UiModel<Any>,
    nameState: FormField,
    addressState: MutableState<String>,
    addressField: FormField,
    phoneState: MutableState<String>,
    phoneField: FormField,
    onParamsUpdated: (UpdateBusinessParams) -> Unit,
    checkedState: MutableState<Boolean>,
    onPhoneChanged: (String) -> Unit
) {
    item { CompanyTypeOptions(selectedType, viewModel) }
    item { DistributorOptions(ownerNameState, viewModel) }

    // Each section is its own list item, so the form recomposes apart from the option rows above
    // it.
    item {
        StoreDetailsItemContent(
            addressState = addressState,
            addressField = addressField,
            phoneState = phoneState,
            phoneField = phoneField,
            selectedType = selectedType,
            viewModel = viewModel,
            onCompanySelected = onCompanySelected,
            uiModel = uiModel,
            nameState = nameState,
            onParamsUpdated = onParamsUpdated,
            checkedState = checkedState,

            onPhoneChanged = onPhoneChanged
        )
    }
}
