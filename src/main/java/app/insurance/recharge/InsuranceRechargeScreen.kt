/*
 * Builds the insurance premium recharge screen in Compose as a scaffold with a back button in the
 * top bar, whose body watches two view-model flows: one for the recharge request and one for the
 * provider list. The recharge flow's loading flag drives the overlay spinner. It also feeds a
 * remembered MutableState that is passed down to the sheet content as its open state. A receipt
 * request comes up from the content with an order id and is sent on to the caller. Helper
 * composables lay out the provider selector, the dynamic input fields, the proceed button and a
 * box of bulleted notes.
 */
package app.insurance.recharge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.model.recharge.Provider
import com.renreren.shared.result.UiModel

import app.cms.details.DynamicInputField
import app.ui.FormField
import app.ui.Divider
import app.ui.HorizontalSpacer
import app.ui.LoaderOverlay
import app.ui.Spacer
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun InsuranceRechargeScreen(
    viewModel: InsuranceRechargeViewModel = viewModel(),
    onNavigationEvent: (InsuranceNavigationEvent) -> Unit
) {
    val title= stringResource(R.string.text_lic_premium)

    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                onBack = { onNavigationEvent(InsuranceNavigationEvent.BackNavigation) }
            )
        }
    ) { paddingValues ->
        val insuranceUiState = rememberFlowWithLifecycle(viewModel.insuranceUiState).collectAsState(UiModel(loading = false))
        // The provider list starts as loading, so it reads as pending until the first emission,
        // while the recharge state starts idle.
        val stateUiState = rememberFlowWithLifecycle(viewModel.stateUiState).collectAsState(UiModel(loading = true))
        // remember keeps one MutableState object across recompositions, so children holding it see
        // later writes.
        val loading = remember { mutableStateOf(false)  }
        // The flag is reassigned on each recomposition, so it always mirrors the latest recharge
        // loading value.
        loading.value = insuranceUiState.value.loading
        // Only the recharge state is passed to the overlay, so it shows that state's errors and
        // not the provider flow's.
        LoaderOverlay(
            modifier = Modifier.padding(paddingValues),
            uiState = insuranceUiState.value,
            showError = true,
            withLoader = loading.value,
        ) {
            val uiState = insuranceUiState.value
            // Generic types are erased at runtime, so this cast checks only that the value is a
            // UiModel and never the list's element type.
            @Suppress("UNCHECKED_CAST") val states = stateUiState.value as UiModel<List<Provider>>
            // The content emits a ReceiptNavigation, and its order id is wrapped again and passed
            // to the screen's caller.
            InsuranceRechargeContent(uiState, states, loading, viewModel) {
                onNavigationEvent(InsuranceNavigationEvent.ReceiptNavigation(it.orderId))
            }
        }

    }
}

@Composable
fun InputFormContent(
    providerName: FormField,
    viewModel: InsuranceRechargeViewModel,
    loading: MutableState<Boolean>,
    inputs: List<DynamicInput>,
    billingInputs: List<DynamicInput>,
    onInputClick: (DynamicInput) -> Unit = {},
    onProviderClick: () -> Unit,
    onSubmit: () -> Unit
) {
    // The items are stacked in order: spacing and a divider, the provider selector, the general
    // inputs, the billing inputs, then the proceed button.
    LazyColumn(modifier = Modifier.fillMaxSize(1.0f).padding(dimensionResource(R.dimen.margin_medium))) {

        item(content = { Spacer(height = dimensionResource(R.dimen.margin_medium))})
        item(content = { Divider(height = dimensionResource(R.dimen.margin_medium))})
        item(content = { Spacer(height = dimensionResource(R.dimen.margin_large))})

        item(
            content = {
                ProviderSelectorField(providerName, onProviderClick)
            }
        )

        // Each DynamicInput gets one field, and dropdown taps go to onInputClick, which does
        // nothing unless the caller supplies a handler.
        items(inputs,
            itemContent = { input ->
                DynamicInputField(input, onDropDown = onInputClick)
            })

        item(content = { Spacer(height = dimensionResource(R.dimen.margin_large))})

        items(billingInputs,
            itemContent = { input ->
                DynamicInputField(input, onDropDown = onInputClick)
            })

        item(content = { Spacer(height = dimensionResource(R.dimen.margin_large))})

        // The button receives both input lists and the loading value as read at this composition.
        item(
            content = {
                ProceedButton(providerName, billingInputs, inputs, loading.value, onSubmit)
            }
        )

    }
}

/**
 * Draws a bordered, lightly tinted box that lists the notes from a string array, each prefixed
 * with a bullet.
 */
@Composable
fun LicenseNotesSection() {
    Column(modifier = Modifier.fillMaxWidth(1.0f)
        .border(
            BorderStroke(dimensionResource(R.dimen.stroke_regular), MaterialTheme.colors.primaryVariant.copy(alpha = 0.05f)),
            RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium))
        )
        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.05f))
        .padding(dimensionResource(R.dimen.margin_medium))
    ) {
        val notes = stringArrayResource(R.array.lic_notes)
        // Each note gets a vertical spacer above its row, so an empty array leaves only the padded
        // box.
        notes.forEach { note ->
            VerticalSpacer()
            Row {
                Text(text = stringResource(R.string.bullet), style = MaterialTheme.typography.subtitle2)
                HorizontalSpacer()
                Text(text = note, style = MaterialTheme.typography.subtitle2)
            }
        }
    }
}

/**
 * Hosts the sheet content inside BoxWithConstraints and passes the shared loading state to it as
 * the sheet's open state.
 */
@Composable
fun InsuranceRechargeContent(
    uiState: UiModel<Any>,
    state: UiModel<List<Provider>>,
    loading: MutableState<Boolean>,
    viewModel: InsuranceRechargeViewModel = hiltViewModel(),
    onNavigationEvent: (InsuranceNavigationEvent.ReceiptNavigation) -> Unit,
) {
    BoxWithConstraints {
        // InsuranceSheetContent returns a function, and calling it with this hands it the
        // BoxWithConstraintsScope, which carries the box's constraints.
        InsuranceSheetContent(
            onSelect = onNavigationEvent,
            viewModel = viewModel,
            uiModel = uiState,
            sheetOpenState = loading,
            providersModel = state
        )(this)
    }
}
