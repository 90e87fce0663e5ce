package app.insurance.recharge

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.FormField
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import app.widget.IconLabelBorderedButton
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.Provider
import com.renreren.shared.result.UiModel
import components.UiListHandler

// Readable forms of the LIC form's parts whose decompiled versions (InsuranceSheetContent,
// ProviderSelectorItem, ProceedButtonItem, the provider list lambdas) are Compose lambda classes
// the Kotlin compiler cannot build.

/**
 * The LIC premium form: the board list (in place of the sliding sheet) or the form. A picked board
 * gives its input fields; Proceed fetches the premium, then opens the PIN screen (VerifyPIN 12),
 * whose result opens the receipt.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LicForm(
    onNavigationEvent: (InsuranceNavigationEvent.ReceiptNavigation) -> Unit,
    viewModel: InsuranceRechargeViewModel,
    uiState: UiModel<Any>,
    loading: MutableState<Boolean>,
    state: UiModel<List<Provider>>,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberSwipeableState(SheetState.Closed)
    val listOpen = remember { mutableStateOf(false) }
    val formField = remember { FormField() }
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(onNavigationEvent) { SelectResultHandler(onNavigationEvent) }
    )
    val planList = rememberFlowWithLifecycle(viewModel.planListState).collectAsState(emptyList())
    val providerList = rememberFlowWithLifecycle(viewModel.providerListState).collectAsState(emptyList())
    if (listOpen.value) {
        UiListHandler(uiModel = state) { provider ->
            Text(
                text = provider.providerName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        ProviderSelectedHandler(formField, viewModel, scope, sheetState, listOpen)(provider)
                        listOpen.value = false
                    }
                    .padding(dimensionResource(R.dimen.margin_medium))
            )
        }
    } else {
        InputFormContent(
            providerName = formField,
            viewModel = viewModel,
            loading = loading,
            inputs = planList.value,
            billingInputs = providerList.value,
            onProviderClick = { listOpen.value = true },
            onSubmit = SubmitClickHandler(viewModel, context, launcher, planList, providerList)
        )
    }
}

/** The board selector: the picked board's name; a click opens the board list. */
@Composable
fun ProviderSelectorField(formState: FormField, onSelectProvider: () -> Unit) {
    IconLabelBorderedButton(
        formField = formState,
        label = stringResource(R.string.text_select_provider),
        onClick = onSelectProvider
    )
}

/** One input of the board (read-only once the premium is fetched); the form has no drop-downs. */
@Composable
fun LicInputField(input: DynamicInput, width: Int = 0, onInputClick: (DynamicInput) -> Unit = {}) {
    if (input.visibility) {
        ModifiedTextField(state = input.state, label = input.hint, readOnly = !input.editable)
    }
}

/**
 * Proceed: enabled once a board is picked and its inputs (or, with none, the fetched ones) are
 * valid.
 */
@Composable
fun ProceedButton(
    formState: FormField,
    primaryInputs: List<DynamicInput>,
    secondaryInputs: List<DynamicInput>,
    loading: Boolean,
    onProceed: () -> Unit
) {
    val inputs = if (primaryInputs.isNotEmpty()) primaryInputs else secondaryInputs
    Button(
        label = stringResource(R.string.text_proceed),
        enabled = !loading && formState.text.isNotEmpty() && inputs.all { it.state.isValid() },
        onClick = onProceed
    )
}
