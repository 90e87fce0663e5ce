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
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.AccountNoState
import app.common.ConfirmAccountNoState
import app.ui.HorizontalSpacer
import app.common.IfscState
import app.ui.RegexField as TextState
import app.ui.UiModelContent as UiStateLayout
import app.common.UpiState
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.common.rememberTextState
import app.widget.ModifiedTextField as AppTextField
import app.widget.TopAppBar as AppTopBar
import app.components.IfscTextField
import app.widget.Button as PrimaryButton
import app.util.updateLoadingState as observeLoading
import app.interceptor.StringUtils.inBrackets as optionalText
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
 * Add-bank form with an IFSC search sheet. A submit result of 2002 leads to OTP, and a successful
 * OTP dismisses the screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddBankScreen(
    model: CWLAddBankViewModel = viewModel(),
    onNavigationEvent: (UiEvent) -> Unit,
) {
    // UiModel(isLoading = false) is the initial value, shown until the first state is emitted.
    val screenUiState by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel(isLoading = false))
    val otpLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The screen is dismissed only when the OTP screen returns RESULT_OK with a non-null
            // "DATA" string. A cancel, or a result without that extra, leaves the form open.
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
        // Clear the flag during composition so a later recomposition with the same state object
        // does not launch the OTP screen a second time.
        screenUiState.isSuccessEnabled = false
        if (screenUiState.data == 2002) {
            val context = LocalContext.current
            val intent = Intent(context, OtpActivity::class.java)
            // The OTP screen gets the model's request under "DATA" and the type under "TYPE". Its
            // reply is read back from the same "DATA" key above.
            intent.putExtras(bundleOf("DATA" to model.otpRequest, "TYPE" to 14))
            otpLauncher.launch(intent)
        }
    }

    val bankPaging = model.banks.collectAsLazyPagingItems()
    val branchPaging = model.branches.collectAsLazyPagingItems()
    val formState = rememberFlowWithLifecycle(model.ifscSearch)
    val ifscState = remember { IfscState(11, 61) }
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed))
    val isIfscSelected = rememberSaveable { mutableStateOf(false) }
    // Every recomposition copies the model's verified flag over this value. A true set by a sheet
    // pick, or a false set while typing, therefore lasts only until the next recomposition.
    isIfscSelected.value = model.isIfscVerified.observeAsState(false).value
    val isLoading = remember { mutableStateOf(false) }

    observeLoading(screenUiState, isLoading)

    BottomSheetScaffold(
        sheetContent = {
            BackHandler(bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                // Back is intercepted only while the sheet is expanded. Here it collapses the
                // sheet, and in every other state the normal back handling applies.
                ManageSheetCoroutine(coroutineScope, bottomSheetScaffoldState)
            }
            AddBankSheetContent(
                state = formState,
                bankPaging = bankPaging,
                branchPaging = branchPaging,
                onBankSearch = { model.searchBank(it) },
                onBankSelected = { model.selectBank(it) },
                onBranchSearch = { model.searchBranch(it) },
                onBranchSelected = { model.selectBranch(it) },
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
                onBackClick = { onNavigationEvent(UiEvent.Back) },
            )
        },
        sheetPeekHeight = 0.dp,
    ) { paddingValues ->
        UiStateLayout(
            modifier = Modifier.padding(paddingValues),
            uiModel = screenUiState,
            scrollable = true,
            isLoading = isLoading.value,
        ) {
            AddBankForm(
                model = model,
                ifscState = ifscState,
                isIfscSelected = isIfscSelected,
                isLoading = isLoading,
                onSearchClick = { ManageSheetCoroutine(coroutineScope, bottomSheetScaffoldState) },
                onIfscChange = { model.fetchIfscDetails(it) },
            )
        }
    }
}

/**
 * Sheet body for searching a bank, then a branch. Picking a branch reports its IFSC through
 * onIfscSelected.
 */
@Composable
fun AddBankSheetContent(
    state: Flow<UiModel<UserResponse>>,
    bankPaging: LazyPagingItems<BankIFSC>,
    branchPaging: LazyPagingItems<IFSCBranch>,
    onBankSearch: (String) -> Unit,
    onBankSelected: (BankIFSC) -> Unit,
    onBranchSearch: (String) -> Unit,
    onBranchSelected: (IFSCBranch) -> Unit,
    onIfscSelected: (IFSCBranch) -> Unit,
    onBack: () -> Unit,
) {
    val bankSearchState = rememberTextState()
    val branchSearchState = rememberTextState()
    // rememberSaveable keeps this step across configuration changes while the sheet moves between
    // the bank and branch lists.
    val isBankSelected = rememberSaveable { mutableStateOf(false) }
    TitleTopBar(
        title = stringResource(R.string.text_search_ifsc),
        false,
        onClose = onBack,
        mainContent = {
            IfscSearchContent(
                state,
                bankPaging,
                branchPaging,
                onBankSearch,
                onBankSelected,
                onBranchSearch,
                onBranchSelected,
                onIfscSelected,
                isBankSelected,
                bankSearchState,
                branchSearchState,
                onBack,
            )
        },
    )

}

/**
 * Form for the holder name, account type, account number and its confirmation, IFSC, and an
 * optional UPI id. Each field's validity is tracked in its own flag.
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
    // The confirm field is built on the account number state itself, not on a copy of its text.
    val reAccountNoState = rememberSaveable { ConfirmAccountNoState(accountNoState) }
    val upiState = rememberSaveable { mutableStateOf(UpiState()) }
    val holderName = model.holderName.observeAsState("")
    val accountNo = model.accountNo.observeAsState("")
    val reAccountNo = model.reAccountNo.observeAsState("")
    val upiId = model.upiId.observeAsState("")
    val ifsc = model.ifsc.observeAsState("")
    val bankName = model.bankName.observeAsState("")
    val branchName = model.branchName.observeAsState("")
    // The model's LiveData decides what the fields show. Typing goes to the model through the
    // change callbacks, and every recomposition writes its values back into the field states.
    holderNameState.text = holderName.value
    accountNoState.text = accountNo.value
    reAccountNoState.text = reAccountNo.value
    upiState.value.text = upiId.value
    ifscState.text = ifsc.value
    // The flags start true so no error shows before the user has touched a field. They are
    // refreshed on each edit and all recomputed on submit.
    val isHolderNameValid = rememberSaveable { mutableStateOf(true) }
    val isAccountNoValid = rememberSaveable { mutableStateOf(true) }
    val isReAccountNoValid = rememberSaveable { mutableStateOf(true) }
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
            isError = !isHolderNameValid.value,
            capitalizeWords = true,
            onValueChange = {
                model.onHolderNameChanged(it)
                isHolderNameValid.value = holderNameState.isValid
            },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        Text(text = stringResource(R.string.text_account_type), style = MaterialTheme.typography.h6)
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        Row(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.clickable { accountType.value = RadioButtonType.SAVINGS }) {
                RadioButton(
                    selected = accountType.value == RadioButtonType.SAVINGS,
                    onClick = {
                        accountType.value = RadioButtonType.SAVINGS
                        model.onAccountTypeSelected(RadioButtonType.SAVINGS)
                    },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary),
                )
                Text(text = stringResource(R.string.text_savings), style = MaterialTheme.typography.subtitle1)
            }
            HorizontalSpacer(dimensionResource(R.dimen.margin_medium))
            Row(modifier = Modifier.clickable { accountType.value = RadioButtonType.CURRENT }) {
                RadioButton(
                    selected = accountType.value == RadioButtonType.CURRENT,
                    onClick = {
                        accountType.value = RadioButtonType.CURRENT
                        model.onAccountTypeSelected(RadioButtonType.CURRENT)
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
            isError = !isAccountNoValid.value,
            isPassword = false,
            isNumber = true,
            onValueChange = {
                model.onAccountNoChanged(it)
                isAccountNoValid.value = accountNoState.isValid
            },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        AppTextField(
            state = reAccountNoState,
            label = stringResource(R.string.text_re_account_no),
            imeAction = ImeAction.Next,
            isError = !isReAccountNoValid.value,
            isPassword = false,
            isNumber = true,
            onValueChange = {
                model.onReAccountNoChanged(it)
                isReAccountNoValid.value = reAccountNoState.isValid
            },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        IfscTextField(
            state = ifscState,
            label = stringResource(R.string.text_ifsc_code),
            isError = !isIfscValid.value,
            isVerified = isIfscSelected.value,
            onValueChange = {
                isIfscSelected.value = false
                model.onIfscChanged(it)
                isIfscValid.value = ifscState.isValid
            },
            onSearchClick = { onSearchClick() },
            onIfscEntered = { onIfscChange(it) },
        )
        // The bank and branch names are shown only while the code counts as verified.
        if (isIfscSelected.value) {
            Text(text = "${bankName.value},${branchName.value}", style = MaterialTheme.typography.subtitle1)
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        AppTextField(
            state = upiState.value,
            label = stringResource(R.string.text_upi_id),
            imeAction = ImeAction.Next,
            hint = optionalText(stringResource(R.string.text_optional)),
            isError = !isUpiValid.value,
            onValueChange = {
                model.onUpiIdChanged(it)
                isUpiValid.value = upiState.value.isValid
            },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
        // Every flag is recomputed here so that untouched fields, still marked valid from the
        // start, are checked too. The model is called only when all five pass.
        PrimaryButton(
            text = stringResource(R.string.text_submit),
            isLoading = isLoading,
            onClick = {
                isHolderNameValid.value = holderNameState.isValid
                isAccountNoValid.value = accountNoState.isValid
                isReAccountNoValid.value = reAccountNoState.isValid
                isUpiValid.value = upiState.value.isValid
                isIfscValid.value = ifscState.isValid
                if (isHolderNameValid.value && isAccountNoValid.value && isReAccountNoValid.value &&
                    isUpiValid.value && isIfscValid.value
                ) {
                    model.submit()
                }
            },
        )
    }
}

/**
 * Toggles the sheet: a collapsed sheet expands, and any other state collapses. The search button,
 * the close action, back, and picking a branch all share this one call.
 */
@OptIn(ExperimentalMaterialApi::class)
fun ManageSheetCoroutine(coroutineScope: CoroutineScope, bottomSheetScaffoldState: BottomSheetScaffoldState) {
    // expand and collapse are suspending animations, so they run in a coroutine. The scope comes
    // from rememberCoroutineScope and ends when the screen leaves composition.
    coroutineScope.launch {
        if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
            bottomSheetScaffoldState.bottomSheetState.expand()
        } else {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
