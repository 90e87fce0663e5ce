/*
 * Builds the add-bank screen: a form for holder name, account type, account number with
 * confirmation, IFSC and UPI ID, plus a hidden bottom sheet for looking up an IFSC by bank and
 * branch. The form and the sheet both read from and write to CWLAddBankViewModel's LiveData, flows
 * and paging lists. Submitting calls addBank, and the result comes back through model.uiModel. A
 * success with data 2002 starts OtpActivity, and an OK result from it that carries a "DATA" string
 * sends UiEvent.Dismissed. ManageSheetCoroutine is the one place the sheet is opened or closed: it
 * expands the sheet when collapsed and collapses it otherwise.
 */
package app.addbank

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.AccountNoFieldState as AccountNoState
import app.ui.AccountNoMatchFieldState as ConfirmAccountNoState
import app.ui.HorizontalSpacer
import app.ui.BankDetailsField as IfscState
import app.ui.RegexField as TextState
import app.ui.UiModelContent as UiStateLayout
import app.ui.BankSearchScreen
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.ModifiedTextField as AppTextField
import app.widget.TopAppBar as AppTopBar
import app.components.IfscTextField
import com.renreren.model.Bank as BankIFSC
import com.renreren.model.Branch as IFSCBranch
import app.widget.Button as PrimaryButton
import app.util.updateLoadingState as observeLoading
import app.interceptor.StringUtils.inBrackets
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import com.renreren.mahaepay_aeps.ui.cash.addBank.RadioButtonType
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hosts the form inside a BottomSheetScaffold whose sheet holds the IFSC search. Several flags are
 * shared between the form and the sheet: isIfscSelected, isLoading and ifscState are created here
 * and passed down.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddBankScreen(
    model: CWLAddBankViewModel = viewModel(),
    onNavigationEvent: (UiEvent) -> Unit,
) {
    // Collects model.uiModel in a lifecycle-aware way; until the first emission the screen sees a
    // non-loading UiModel.
    val screenUiState by rememberFlowWithLifecycle(model.uiModel).collectAsState(UiModel(isLoading = false))
    // Handles the OTP screen's result. Only RESULT_OK with a non-null intent whose extras hold a
    // non-null "DATA" string dismisses this screen; every other result leaves the form open.
    val otpLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null && extras.getString("DATA") != null) {
                        onNavigationEvent(UiEvent.Dismissed)
                    }
                }
            }
        }

    // A successful request with code 2002 opens the OTP screen
    if (screenUiState.isSuccessEnabled) {
        // The flag is cleared on the state object itself. Otherwise every later recomposition that
        // sees the same UiModel would launch the OTP screen again.
        screenUiState.isSuccessEnabled = false
        if (screenUiState.data == 2002) {
            // The context is used only to build the explicit intent for OtpActivity.
            val context = LocalContext.current
            val intent = Intent(context, OtpActivity::class.java)
            // Sends the model's addBankPayload under "DATA" together with a fixed "TYPE" extra, so
            // the OTP screen gets the same request that was just submitted.
            intent.putExtras(bundleOf("DATA" to model.addBankPayload, "TYPE" to 14))
            otpLauncher.launch(intent)
        }
    }

    // Both paging lists are collected here, once, and handed to the sheet, so the sheet's lists
    // keep their state while the sheet is opened and closed.
    val bankPaging = model.bankList.collectAsLazyPagingItems()
    val branchPaging = model.branchList.collectAsLazyPagingItems()
    // The IFSC search flow is wrapped with the lifecycle and passed to the sheet as its state; it
    // is not collected at this level.
    val formState = rememberFlowWithLifecycle(model.ifscSearch)
    // Created once and kept across recompositions. The same instance goes to AddBankForm, where it
    // holds the IFSC text and is checked by isValid.
    val ifscState = remember { IfscState(null, 11) }
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed))
    // Drives the verified look of the IFSC field and whether the bank/branch line is shown.
    val isIfscSelected = rememberSaveable { mutableStateOf(false) }
    // Each recomposition copies model.isEnabled into the flag. A local write, such as the one in
    // onIfscSelected, therefore lasts only until the model's value is read again.
    isIfscSelected.value = model.isEnabled.observeAsState(false).value
    // The same holder is passed to observeLoading, UiStateLayout and the submit button, so all
    // three see one loading value.
    val isLoading = remember { mutableStateOf(false) }

    observeLoading(screenUiState, isLoading)

    // A peek height of 0.dp hides the sheet completely while collapsed; it appears only through
    // ManageSheetCoroutine.
    BottomSheetScaffold(
        sheetContent = {
            BackHandler(bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                // The handler is enabled only while the sheet is expanded, so this toggle always
                // collapses it. When the sheet is collapsed, back falls through to the default
                // handling.
                ManageSheetCoroutine(coroutineScope, bottomSheetScaffoldState)
            }
            AddBankSheetContent(
                state = formState,
                bankPaging = bankPaging,
                branchPaging = branchPaging,
                onBankSearch = { coroutineScope.launch { BankListLoadCoroutine(model, it) } },
                onBankSelected = { model.selectedBank.value = it },
                onBranchSearch = { model.loadBranches(it) },
                onBranchSelected = { model.selectedBranch.value = it },
                onIfscSelected = {
                    model.selectIfsc(it)
                    isIfscSelected.value = true
                    ManageSheetCoroutine(coroutineScope, bottomSheetScaffoldState)
                },
                onBack = { ManageSheetCoroutine(coroutineScope, bottomSheetScaffoldState) },
            )
        },
        scaffoldState = bottomSheetScaffoldState,
        topBar = {
            AppTopBar(
                title = stringResource(R.string.text_add_new_bank),
                showBackButton = true,
                onBackClick = BankSelectedCallbackLambda(onNavigationEvent),
            )
        },
        sheetPeekHeight = 0.dp,
    ) { paddingValues ->
        UiStateLayout(
            modifier = Modifier.padding(paddingValues),
            uiModel = screenUiState,
            isLoading = isLoading.value,
        ) {
            // onSearchClick is reached only while the sheet is collapsed, because the sheet covers
            // the form otherwise. The toggle therefore opens the sheet.
            AddBankForm(
                model = model,
                ifscState = ifscState,
                isIfscSelected = isIfscSelected,
                isLoading = isLoading,
                onSearchClick = { ManageSheetCoroutine(coroutineScope, bottomSheetScaffoldState) },
                onIfscChange = { OnIfscEnteredLambda(model)(it) },
            )
        }
    }
}

/**
 * Places BankSearchScreen under a TitleTopBar whose close action is onBack. onBack is also passed
 * into three of BankSearchScreen's callback slots. Picking a branch calls onBranchSelected first
 * and then onIfscSelected. In AddBankScreen this order sets model.selectedBranch before
 * model.selectIfsc runs and the sheet closes.
 */
@Composable
fun AddBankSheetContent(
    state: Flow<BankIFSC?>,
    bankPaging: LazyPagingItems<BankIFSC>,
    branchPaging: LazyPagingItems<IFSCBranch>,
    onBankSearch: (String) -> Unit,
    onBankSelected: (BankIFSC) -> Unit,
    onBranchSearch: (String) -> Unit,
    onBranchSelected: (IFSCBranch) -> Unit,
    onIfscSelected: (IFSCBranch) -> Unit,
    onBack: () -> Unit,
) {
    TitleTopBar(
        title = stringResource(R.string.text_search_ifsc),
        false,
        onClose = onBack,
        content = {
            BankSearchScreen(
                state,
                bankPaging,
                branchPaging,
                onBankSearch,
                onBranchSearch,
                onBankSelected,
                onBack,
                { onBranchSelected(it); onIfscSelected(it) },
                onBack,
            )
        },
    )

}

/**
 * Each field keeps a local state object for input and validity, while the model's LiveData holds
 * the value. Every recomposition copies the observed model values into those objects. Each
 * onValueChange writes back to the model and recomputes only that field's validity flag. All flags
 * start as true, so no error shows until a field is edited or submit is pressed. The account type
 * is kept only locally and in model.accountType, and it is never read back from the model.
 */
@Composable
fun AddBankForm(
    model: CWLAddBankViewModel,
    ifscState: IfscState,
    isIfscSelected: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onSearchClick: () -> Unit,
    onIfscChange: (String) -> Unit,
) {
    val accountType = rememberSaveable { mutableStateOf<RadioButtonType?>(null) }
    val holderNameState = rememberSaveable { TextState() }
    val accountNoState = rememberSaveable { AccountNoState() }
    // Built with accountNoState, so the confirm field's state holds a reference to the
    // account-number state.
    val reAccountNoState = rememberSaveable { ConfirmAccountNoState(accountNoState) }
    // The UPI field's state object is reached through .value in every use below.
    val upiState = rememberSaveable { DefaultSavingsStateLambda() }
    val holderName = model.accountHolderName.observeAsState("")
    val accountNo = model.accountNumber.observeAsState("")
    val reAccountNo = model.confirmAccountNumber.observeAsState("")
    // The UPI ID field is bound to model.beneficiaryName, both for reading here and for writing in
    // its onValueChange.
    val upiId = model.beneficiaryName.observeAsState("")
    val ifsc = model.ifscCode.observeAsState("")
    val bankName = model.bankName.observeAsState("")
    val branchName = model.branchName.observeAsState("")
    // These copies run on every recomposition. A value that was typed but not yet written to the
    // model is replaced by the model's value, so the model stays the source of truth.
    holderNameState.text = holderName.value
    accountNoState.text = accountNo.value
    reAccountNoState.text = reAccountNo.value
    upiState.value.text = upiId.value
    ifscState.text = ifsc.value
    val isHolderNameValid = rememberSaveable { mutableStateOf(true) }
    val isAccountNoValid = rememberSaveable { mutableStateOf(true) }
    val isReAccountNoValid = rememberSaveable { mutableStateOf(true) }
    // Set only by the submit button, where it blocks addBank while no account type is chosen.
    val isAccountTypeValid = rememberSaveable { mutableStateOf(true) }
    val isUpiValid = rememberSaveable { mutableStateOf(true) }
    val isIfscValid = rememberSaveable { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_medium))
            .verticalScroll(rememberScrollState())
    ) {
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        AppTextField(
            state = holderNameState,
            label = stringResource(R.string.text_account_holder_name),
            imeAction = ImeAction.Next,
            showError = !isHolderNameValid.value,
            capitalization = KeyboardCapitalization.Words,
            onValueChange = {
                model.accountHolderName.value = it
                isHolderNameValid.value = holderNameState.isValid()
            },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        Text(text = stringResource(R.string.text_account_type), style = MaterialTheme.typography.h6)
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        Row(modifier = Modifier.fillMaxWidth()) {
            // A tap on the whole row and a tap on the radio button do the same work. Each sets the
            // local selection that drives the radio buttons and stores the type's label in
            // model.accountType.
            Row(modifier = Modifier.clickable { accountType.value = RadioButtonType.SAVINGS; model.accountType.value = RadioButtonType.SAVINGS.label }) {
                RadioButton(
                    selected = accountType.value == RadioButtonType.SAVINGS,
                    onClick = {
                        accountType.value = RadioButtonType.SAVINGS
                        model.accountType.value = RadioButtonType.SAVINGS.label
                    },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary),
                )
                Text(text = stringResource(R.string.text_savings), style = MaterialTheme.typography.subtitle1)
            }
            HorizontalSpacer(dimensionResource(R.dimen.margin_medium))
            // Same pattern as the savings row, with CURRENT.
            Row(modifier = Modifier.clickable { accountType.value = RadioButtonType.CURRENT; model.accountType.value = RadioButtonType.CURRENT.label }) {
                RadioButton(
                    selected = accountType.value == RadioButtonType.CURRENT,
                    onClick = {
                        accountType.value = RadioButtonType.CURRENT
                        model.accountType.value = RadioButtonType.CURRENT.label
                    },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary),
                )
                Text(text = stringResource(R.string.text_current), style = MaterialTheme.typography.subtitle1)
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        AppTextField(
            state = accountNoState,
            label = stringResource(R.string.text_account_no),
            imeAction = ImeAction.Next,
            showError = !isAccountNoValid.value,
            isNumber = true,
            onValueChange = {
                model.accountNumber.value = it
                isAccountNoValid.value = accountNoState.isValid()
            },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        AppTextField(
            state = reAccountNoState,
            label = stringResource(R.string.text_re_account_no),
            imeAction = ImeAction.Next,
            showError = !isReAccountNoValid.value,
            isNumber = true,
            onValueChange = {
                model.confirmAccountNumber.value = it
                isReAccountNoValid.value = reAccountNoState.isValid()
            },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        // Editing the code clears the verified flag before the new text reaches the model. This is
        // because a typed code has not been matched to a branch picked from the sheet.
        IfscTextField(
            state = ifscState,
            label = stringResource(R.string.text_ifsc_code),
            isError = !isIfscValid.value,
            isVerified = isIfscSelected.value,
            onValueChange = {
                isIfscSelected.value = false
                model.ifscCode.value = it
                isIfscValid.value = ifscState.isValid()
            },
            onSearchClick = { onSearchClick() },
            onIfscEntered = { onIfscChange(it) },
        )
        // The line joins the model's bank and branch names with a comma and no space, and it
        // appears only while the IFSC counts as selected.
        if (isIfscSelected.value) {
            Text(text = "${bankName.value},${branchName.value}", style = MaterialTheme.typography.subtitle1)
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        // The UPI field is marked optional by its hint. It is still checked with isValid on edit
        // and on submit.
        AppTextField(
            state = upiState.value,
            label = stringResource(R.string.text_upi_id),
            imeAction = ImeAction.Next,
            hint = inBrackets(stringResource(R.string.text_optional)),
            showError = !isUpiValid.value,
            onValueChange = {
                model.beneficiaryName.value = it
                isUpiValid.value = upiState.value.isValid()
            },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
        // Every flag is recomputed here so that untouched fields, still marked valid from the
        // start, are checked too. The model is called only when all six pass.
        PrimaryButton(
            text = stringResource(R.string.text_submit),
            loading = isLoading,
            onClick = {
                isHolderNameValid.value = holderNameState.isValid()
                isAccountTypeValid.value = accountType.value != null
                isAccountNoValid.value = accountNoState.isValid()
                isReAccountNoValid.value = reAccountNoState.isValid()
                isUpiValid.value = upiState.value.isValid()
                isIfscValid.value = ifscState.isValid()
                if (isHolderNameValid.value && isAccountTypeValid.value && isAccountNoValid.value &&
                    isReAccountNoValid.value && isUpiValid.value && isIfscValid.value
                ) {
                    // The outcome is not returned here. It arrives through model.uiModel, where a
                    // success with data 2002 makes AddBankScreen open the OTP screen.
                    model.addBank()
                }
            },
        )
    }
}

/**
 * A plain function, not a composable, so it can be called from click and back callbacks. The work
 * runs in a launched coroutine because expand and collapse suspend while the sheet animates. For
 * example, a collapsed sheet is expanded, and an expanded sheet is collapsed.
 */
@OptIn(ExperimentalMaterialApi::class)
fun ManageSheetCoroutine(coroutineScope: CoroutineScope, bottomSheetScaffoldState: BottomSheetScaffoldState) {
    coroutineScope.launch {
        if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
            bottomSheetScaffoldState.bottomSheetState.expand()
        } else {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
