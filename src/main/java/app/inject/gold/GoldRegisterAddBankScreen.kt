/*
 * Shows the add-bank step of gold registration, where the user enters either bank account details
 * or a UPI id and submits them through GoldRegisterAddBankViewModel. GoldRegisterAddBankScreen
 * wraps the form in a bottom sheet scaffold whose hidden sheet holds a paged bank and branch
 * search. The IFSC input, bank name, branch name and verified flag are created at screen level, so
 * both a branch picked in the sheet and a branch found by IFSC lookup in the form write the same
 * state. AddBankContent reads one-shot success results from the view model to prefill fields or
 * mark a UPI id valid. toggleBottomSheet is the only code that opens or closes the sheet.
 */
package app.inject.gold

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.model.Branch
import com.renreren.model.ValidateUpiAddress
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.GoldAddBankType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.ValidatedInput
import app.ui.AccountNameFieldState
import app.ui.AccountNoFieldState
import app.ui.AccountNoMatchFieldState
import app.ui.UpiIdField
import app.ui.BankAccountForm
import app.ui.BankSearchScreen
import app.ui.ScrollableItemList
import app.ui.ContentBody
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar
import app.widget.Button
import app.widget.ModifiedTextField as TextFieldWithLabel

/**
 * Peek height is 0, so the search sheet is fully hidden until toggleBottomSheet expands it; the
 * top bar's back goes out with BankPickerEvent, and a successful submit navigates with
 * BranchPickerEvent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GoldRegisterAddBankScreen(
    model: GoldRegisterAddBankViewModel = viewModel(),
    onNavigation: (event: AddBankEvent) -> Unit
) {
    // Composition-bound scope, needed because the sheet's expand and collapse are suspend calls
    // made from click callbacks.
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    // Hoisted above the scaffold so the sheet's branch callback and the form's IFSC lookup both
    // update one shared set of values.
    val ifscInput = rememberSaveable { ValidatedInput(null, 11, 11) }
    val bankNameState = rememberSaveable { mutableStateOf("") }
    val branchNameState = rememberSaveable { mutableStateOf("") }
    val isBranchVerified = rememberSaveable { mutableStateOf(false) }

    BottomSheetScaffold(
        sheetContent = {
            val bankItems = model.bankSearchFlow.collectAsLazyPagingItems()
            val branchItems = model.branchSearchFlow.collectAsLazyPagingItems()
            val searchState = rememberFlowWithLifecycle(model.searchStateFlow)
            // Back press closes the open search sheet first
            BackHandler(scaffoldState.bottomSheetState.isExpanded) {
                // The handler is enabled only while the sheet is expanded, so this toggle always
                // collapses it.
                toggleBottomSheet(scope, scaffoldState)
            }
            BankSearchScreen(
                searchState,
                bankItems,
                branchItems,
                { model.searchBank(it) },
                { model.searchBranch(it) },
                { model.selectBank(it) },
                { model.clearSearch() },
                { branch: Branch ->
                    ifscInput.updateText(branch.ifsc ?: "")
                    // Picking a branch counts as verification in the same way as a successful IFSC
                    // lookup in AddBankContent, and fills the IFSC with the branch's code.
                    isBranchVerified.value = true
                    bankNameState.value = branch.bankName ?: ""
                    branchNameState.value = branch.branch ?: ""
                    // Closing the sheet after the pick returns the user to the form with IFSC,
                    // bank and branch already filled.
                    toggleBottomSheet(scope, scaffoldState)
                },
                { toggleBottomSheet(scope, scaffoldState) }
            )
        },
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                stringResource(R.string.text_gold),
                onBack = { onNavigation.invoke(AddBankEvent.BankPickerEvent) }
            )
        },
        sheetPeekHeight = 0.dp
    ) { paddingValues ->
        val uiState by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel<Any>(loading = false))
        // The initial UiModel has loading false, so no loading indicator appears before the view
        // model's first emission.
        ContentBody(Modifier.padding(paddingValues), uiState, loading = uiState.loading) {
            AddBankContent(
                model,
                uiState,
                ifscInput,
                isBranchVerified,
                bankNameState,
                branchNameState,
                onSearchIfsc = { toggleBottomSheet(scope, scaffoldState) },
                onNavigation = onNavigation,
                onSubmit = { onNavigation.invoke(AddBankEvent.BranchPickerEvent) }
            )
        }
    }
}

/**
 * showForm works as the "UPI verified" flag that gates Next, and upiState holds the name text
 * shown under the field. Verify hands the typed id to onNameChanged. The result comes back through
 * the parent's uiModel and sets both states, and Next passes the same text to onSubmit.
 */
@Composable
fun UpiDetailsForm(
    showForm: MutableState<Boolean>,
    upiField: UpiIdField = remember { UpiIdField(null, 50, 3) },
    upiState: MutableState<String>,
    onNameChanged: (String) -> Unit,
    onSubmit: (String) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(0.8f)) {
            TextFieldWithLabel(
                field = upiField,
                label = stringResource(R.string.text_upi_id),
                imeAction = ImeAction.Done,
                onValueChange = {
                    // Editing the UPI id invalidates the previous verification
                    upiState.value = ""
                    showForm.value = false
                }
            )
        }
        Box(contentAlignment = Alignment.CenterEnd) {
            // Clearing the name first means an earlier result does not stay visible while a new
            // verification is pending.
            TextButton(
                onClick = {
                    upiState.value = ""
                    onNameChanged.invoke(upiField.text)
                },
                enabled = upiField.isValid()
            ) {
                Text(text = "Verify")
            }
        }
    }
    // An empty string doubles as "nothing to show", so the name line disappears whenever a field
    // edit or Verify clears it.
    if (upiState.value.isNotEmpty()) {
        Text(text = upiState.value)
    }
    Spacer(dimensionResource(R.dimen.margin_medium))
    // Enabled only after a validation has set showForm true and no edit has cleared it since.
    Button(
        text = stringResource(R.string.text_next),
        enabled = showForm.value
    ) {
        onSubmit.invoke(upiField.text)
    }
}

/**
 * Shows a two-tab form, Bank or UPI, whose tab comes from typeState. It applies results from
 * uiModel and the view model's branchFlow at most once each, and sends the entered values to the
 * view model's add calls with onSubmit as their callback.
 */
@Composable
fun AddBankContent(
    model: GoldRegisterAddBankViewModel,
    uiModel: UiModel<Any>,
    ifscInput: ValidatedInput,
    isBranchVerified: MutableState<Boolean>,
    bankNameState: MutableState<String>,
    branchNameState: MutableState<String>,
    onSearchIfsc: () -> Unit,
    onNavigation: (AddBankEvent) -> Unit,
    onSubmit: () -> Unit
) {
    val typeState = rememberSaveable { mutableStateOf(GoldAddBankType.ADD_BANK) }
    val customerNameState = rememberSaveable { mutableStateOf("") }
    val isUpiValid = rememberSaveable { mutableStateOf(false) }
    val accountNameField = rememberSaveable { AccountNameFieldState() }
    val accountNoField = rememberSaveable { AccountNoFieldState() }
    val accountNoMatchField = rememberSaveable { AccountNoMatchFieldState(accountNoField) }
    val upiField = rememberSaveable { UpiIdField() }
    // Each menu's type matches a typeState value, so selecting a tab in ScrollableItemList
    // switches the form below.
    val accountMenus = listOf(
        RenrerenMenu(
            "Bank",
            icon = R.drawable.ic_credit_debit_other,
            type = GoldAddBankType.ADD_BANK
        ),
        RenrerenMenu("UPI", icon = R.drawable.ic_upi__1_, type = GoldAddBankType.UPI)
    )
    val branchState by rememberFlowWithLifecycle(model.branchFlow()).collectAsState(UiModel<Any>(loading = false))
    // Resetting the flag before handling the data means the same result is applied once, and later
    // recompositions do not overwrite what the user has since typed.
    if (uiModel.isSuccessEnabled) {
        uiModel.isSuccessEnabled = false
        when (val data = uiModel.data) {
            is ValidateUpiAddress -> {
                customerNameState.value = data.customerName
                // For a UPI result, the customer name and validity feed UpiDetailsForm's name text
                // and Next button.
                isUpiValid.value = data.isValid
            }
            is GoldRegisterCustomerDetails -> {
                accountNameField.updateText(data.accountName ?: "")
                accountNoField.updateText(data.accountNo ?: "")
                ifscInput.updateText(data.ifscCode ?: "")
                // The confirmation field is filled with the same saved account number as
                // accountNoField.
                accountNoMatchField.updateText(data.accountNo ?: "")
                upiField.updateText(data.upiAddress ?: "")
                // A saved, non-empty UPI address counts as already valid, so Next works without
                // verifying again. For example, an upiAddress of null or "" gives false and keeps
                // the Bank tab.
                isUpiValid.value = !data.upiAddress.isNullOrEmpty()
                bankNameState.value = data.bankName ?: ""
                branchNameState.value = data.branchName ?: ""
                // Saved details with a UPI address open on the UPI tab
                typeState.value = if (upiField.text.isNotEmpty()) GoldAddBankType.UPI else GoldAddBankType.ADD_BANK
            }
        }
    }
    // Read on every pass, so a branch found for a typed IFSC recomposes this content.
    if (branchState.isSuccessEnabled) {
        // This is the same one-shot consumption as above, applied to the IFSC branch lookup
        // result.
        branchState.isSuccessEnabled = false
        val data = branchState.data
        // Data that is not a Branch is ignored and leaves the verified flag and names as they
        // were.
        if (data is Branch) {
            isBranchVerified.value = true
            bankNameState.value = data.bankName ?: ""
            branchNameState.value = data.branch ?: ""
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_medium))
    ) {
        Card(
            elevation = dimensionResource(R.dimen.elevation_regular),
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular))
        ) {
            ScrollableItemList(accountMenus, typeState)
        }
        Spacer(dimensionResource(R.dimen.margin_large))
        // Any GoldAddBankType other than the two tabs renders nothing below the tab card.
        when (typeState.value) {
            GoldAddBankType.ADD_BANK -> {
                Text(
                    text = stringResource(R.string.please_enter_account_details_below),
                    style = MaterialTheme.typography.subtitle1
                )
                BankAccountForm(
                    ifscInput,
                    accountNameField,
                    accountNoField,
                    accountNoMatchField,
                    isBranchVerified,
                    bankNameState,
                    branchNameState,
                    true,
                    stringResource(R.string.text_next),
                    onSearchIfsc,
                    SearchBranchByIfscHandler(model),
                    {
                        // The bank and branch names sent here come from whichever last wrote them:
                        // a sheet pick, an IFSC lookup or the saved details.
                        model.addBankAccount(
                            ifscInput.text,
                            accountNameField.text,
                            accountNoField.text,
                            bankNameState.value,
                            branchNameState.value,
                            onSubmit
                        )
                    }
                )
            }
            GoldAddBankType.UPI -> {
                // isUpiValid is passed as showForm and customerNameState as upiState, so a
                // validation result arriving in uiModel both shows the name and enables Next.
                UpiDetailsForm(
                    isUpiValid,
                    upiField,
                    customerNameState,
                    { model.validateUpiAddress(it) },
                    { model.addUpi(it, onSubmit) }
                )
            }
            else -> {
            }
        }
    }
}

/**
 * The sheet's state is read when the launched coroutine runs, not at the moment of the click.
 */
@OptIn(ExperimentalMaterialApi::class)
fun toggleBottomSheet(scope: CoroutineScope, scaffoldState: BottomSheetScaffoldState) {
    scope.launch {
        // Any state other than collapsed is treated as open and is collapsed.
        if (scaffoldState.bottomSheetState.isCollapsed) {
            scaffoldState.bottomSheetState.expand()
        } else {
            scaffoldState.bottomSheetState.collapse()
        }
    }
}
