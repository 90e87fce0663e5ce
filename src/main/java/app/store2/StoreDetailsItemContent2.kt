/*
 * Renders the list item for the chosen store type. For "company" it shows a company-type button
 * above the company details form, and for "individual" it shows the individual form. Any other
 * value renders nothing. The view model supplies the company type field and state. Each callback
 * is wrapped in remember keyed on that callback, so its wrapper is rebuilt only when a different
 * callback is passed.
 */
package app.store2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.FormField
import app.widget.IconLabelBorderedButton
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.UpdateBusinessParams
import com.renreren.shared.result.UiModel

// Shows the company form or the individual form depending on the selected store type.
@Composable
fun LazyItemScope.StoreDetailsItemContent(
    addressState: MutableState<String>,
    phoneState: MutableState<String>,
    selectedType: MutableState<String>,
    viewModel: StoreDetailsViewModel,
    onCompanySelected: () -> Unit,
    uiModel: UiModel<Any>,
    nameState: FormField,
    addressField: FormField,
    phoneField: FormField,
    onParamsUpdated: (UpdateBusinessParams) -> Unit,
    checkedState: MutableState<Boolean>,
    onPhoneChanged: (String) -> Unit
) {
    // The match is an exact string comparison against the values that the type-select actions
    // write into selectedType.
    if (selectedType.value == "company") {
        val margin = dimensionResource(R.dimen.margin_regular)
        IconLabelBorderedButton(
            type = viewModel.companyTypeField,
            text = stringResource(R.string.title_company_type),
            contentPadding = PaddingValues(margin, margin, margin, margin),
            onReset = remember(onCompanySelected) { { onCompanySelected() } }
        )

        // The form receives the view model's companyTypeState, not a state supplied by the caller,
        // so its company type comes from the view model.
        CompanyDetailsForm(
            viewModel,
            uiModel,
            nameState,
            addressState,
            viewModel.companyTypeState,
            addressField,
            phoneState,
            phoneField,
            remember(onParamsUpdated) { { params: UpdateBusinessParams -> onParamsUpdated(params) } }
        )
    } else if (selectedType.value == "individual") {
        // Only the view model, the checked state and the phone callback reach this form, so the
        // address and phone fields are not used on this branch.
        IndividualForm(viewModel, checkedState, onPhoneChanged)
    }
}
