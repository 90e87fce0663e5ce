/*
 * Builds a cash-in deposit form in Compose. Screen owns the bottom sheet, the collected UI state
 * and four validity flags that a sheet selection can reset, and passes them to DepositContent.
 * DepositContent copies the view model's LiveData into field states on every composition, shows or
 * hides fields by the selected payment mode, and validates the form while composing the submit
 * button. Dropdown taps fill a list in the view model and send an event on its event channel; the
 * collected routes flow expands the sheet for every event except Submit, which calls submitDeposit
 * with the receipt path. A receipt comes either as a picked file path or as a UCrop result, and an
 * account flagged "Y" replaces the form with a read-only details card.
 */
package cashin.deposit

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import com.renreren.mahaepay_aeps.util.LoaderType
import com.renreren.model.Account
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.PaymentModeCashIn
import com.renreren.shared.util.SpinnerTypeCashIn
import com.yalantis.ucrop.UCrop
import app.ui.AmountInputField as AmountFieldState
import common.DocumentImagePreview as ImagePreview
import app.ui.LoaderOverlay as LoaderScreen
import app.ui.RegexField as TextFieldState
import common.UtrFieldState
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.ui.ImageCropUtils.loadBitmap as uriToBitmap
import app.widget.AlertDialog as AlertMessageDialog
import app.widget.ModifiedTextField as AmountTextField
import app.widget.DialogSurface as AppDialog
import app.widget.TopAppBar as AppTopBar
import components.SelectableField as DropdownField
import app.widget.ModifiedTextField as FormTextField
import app.widget.Button as PrimaryButton
import app.widget.FilePickerSources as ReceiptSourcePicker
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.interceptor.StringUtils.inBrackets
import app.interceptor.StringUtils.isValidUpiId
import app.interceptor.StringUtils.sendEvent
import app.interceptor.StringUtils.toUtrPattern

/**
 * Hosts the form in a bottom sheet scaffold. The sheet starts collapsed with a peek height of 0,
 * so it stays hidden until an event expands it. The four validity flags are created here rather
 * than in DepositContent so that the sheet's selection callback can reset them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Screen(
    model: CashInDepositViewModel = viewModel(),
    onNavigationEvent: (CashInScreenState) -> Unit,
) {
    // The same scaffold state is passed to DepositContent, so its event collector expands this
    // sheet and the sheet's own callbacks collapse it.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    // This scope is tied to the composition and is shared with DepositContent, which uses it to
    // expand the sheet.
    val scope = rememberCoroutineScope()
    // Collected through a lifecycle-aware wrapper. Until the flow emits, the screen uses a UiModel
    // with loading false, so the loader is off on the first frame.
    val uiState by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel(loading = false))
    // Kept as a MutableState because the submit button takes the state object itself, and
    // DepositContent writes false to it after a successful deposit.
    val buttonLoader = remember { mutableStateOf(false) }
    // Reassigned on every recomposition, so the button loader follows uiState.buttonLoader
    // whenever the flow emits again.
    buttonLoader.value = uiState.buttonLoader
    // Starts true so no error shows before the user acts. Only isFormValid sets it to false, and
    // only a selection in the sheet sets it back to true.
    val isDepositBankValid = remember { mutableStateOf(true) }
    val isPaymentModeValid = remember { mutableStateOf(true) }
    val isBankNameValid = remember { mutableStateOf(true) }
    val isBranchValid = remember { mutableStateOf(true) }

    // The sheet gets five positional callbacks in this order: search with the typed query,
    // collapse, select an item, search with an empty query, and retry.
    BottomSheetScaffold(
        sheetContent = {
            BackHandler(scaffoldState.bottomSheetState.isExpanded) {
                // The back handler is enabled only while the sheet is expanded, so back collapses
                // the sheet first. While the sheet is collapsed, back goes to the next handler.
                scope.launch { scaffoldState.bottomSheetState.collapse() }
            }
            CashInDepositBottomSheet(
                model,
                { query: String -> model.onSearch(query) },
                { scope.launch { scaffoldState.bottomSheetState.collapse() } },
                { item: Any? ->
                    scope.launch { scaffoldState.bottomSheetState.collapse() }
                    // A pick collapses the sheet, hands the item to the view model and clears all
                    // four hoisted error flags. If a field is still invalid, isFormValid sets its
                    // flag to false again on the next composition of the submit button.
                    model.onItemSelected(item)
                    isDepositBankValid.value = true
                    isPaymentModeValid.value = true
                    isBankNameValid.value = true
                    isBranchValid.value = true
                },
                { model.onSearch("") },
                { model.retry() },
            )
        },
        scaffoldState = scaffoldState,
        topBar = {
            AppTopBar(
                title = stringResource(R.string.text_cash_in),
                showBackButton = true,
                onBackClick = remember(onNavigationEvent) {
                    { onNavigationEvent(CashInScreenState.Idle) }
                },
            )
        },
        sheetPeekHeight = 0.dp,
    ) { paddingValues ->
        LoaderScreen(
            modifier = Modifier.padding(paddingValues),
            uiModel = uiState,
            isLoading = uiState.loading,
            loaderType = if (uiState.buttonLoader) LoaderType.NON_CLICKABLE_FULLSCREEN
            else LoaderType.NON_CLICKABLE_FULLSCREEN_LOADER,
        ) {
            // The loader around this content uses NON_CLICKABLE_FULLSCREEN while
            // uiState.buttonLoader is true and NON_CLICKABLE_FULLSCREEN_LOADER otherwise, and it
            // shows only when uiState.loading is true.
            DepositContent(
                model = model,
                scope = scope,
                buttonLoader = buttonLoader,
                scaffoldState = scaffoldState,
                onNavigationEvent = onNavigationEvent,
                isDepositBankValid = isDepositBankValid,
                isPaymentModeValid = isPaymentModeValid,
                isBranchValid = isBranchValid,
                isBankNameValid = isBankNameValid,
            )
        }
    }
}

/**
 * Renders either the full deposit form or, for an account flagged "Y", a details card. It also
 * renders the receipt chooser dialog and two alert dialogs. State written here goes back to the
 * view model, and state read here comes from its LiveData.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DepositContent(
    model: CashInDepositViewModel,
    scope: CoroutineScope,
    buttonLoader: MutableState<Boolean>,
    scaffoldState: BottomSheetScaffoldState,
    onNavigationEvent: (CashInScreenState) -> Unit = {},
    isDepositBankValid: MutableState<Boolean>,
    isPaymentModeValid: MutableState<Boolean>,
    isBranchValid: MutableState<Boolean>,
    isBankNameValid: MutableState<Boolean>,
) {
    val context = LocalContext.current
    // Defaults to false until the view model posts a value; when true, the success dialog below is
    // shown.
    val isDepositSuccess by model.isDepositSuccess.observeAsState(false)
    // The deposit bank, payment mode and deposit date states are wrapped in MutableState and read
    // through .value; the other fields hold a TextFieldState directly. All of their text is
    // overwritten from the view model further down.
    val depositBankField = rememberSaveable { mutableStateOf(TextFieldState()) }
    val selectedAccount = model.selectedAccount.observeAsState()
    val paymentModeField = rememberSaveable { mutableStateOf(TextFieldState()) }
    val depositDateField = rememberSaveable { mutableStateOf(TextFieldState()) }
    val senderAccountField = rememberSaveable { TextFieldState() }
    val utrField = rememberSaveable { UtrFieldState() }
    val amountField = rememberSaveable { AmountFieldState() }
    val remarksField = rememberSaveable { TextFieldState() }
    val bankNameField = rememberSaveable { TextFieldState() }
    val branchNameField = rememberSaveable { TextFieldState() }
    val upiIdField = rememberSaveable { TextFieldState() }
    val atmIdField = rememberSaveable { TextFieldState() }
    val bankTxnIdField = rememberSaveable { TextFieldState() }
    // The lifecycle-aware routes flow; this same instance is the key of the LaunchedEffect that
    // collects it.
    val events = rememberFlowWithLifecycle(model.routes)
    // Survives recreation through rememberSaveable and controls whether the receipt source dialog
    // is shown.
    val showChooser = rememberSaveable { mutableStateOf(false) }
    // Holds null or "" when there is no receipt, and a path otherwise. Every check uses
    // isNullOrEmpty, so both empty forms count as no receipt.
    val filePath = remember { mutableStateOf<String?>(null) }
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Passed to the preview as its painter and set back to the receipt drawable whenever a receipt
    // is picked by path or removed.
    val receiptIcon = remember { mutableStateOf(R.drawable.ic_receipt) }
    // These six visibility flags are rewritten by setFieldVisibility on every composition, from
    // the selected payment mode.
    val showSenderAccount = rememberSaveable { mutableStateOf(false) }
    val showBankName = rememberSaveable { mutableStateOf(false) }
    val showUtrNumber = rememberSaveable { mutableStateOf(false) }
    val showBankTxnId = rememberSaveable { mutableStateOf(false) }
    val showAtmId = rememberSaveable { mutableStateOf(false) }
    val showUpiId = rememberSaveable { mutableStateOf(false) }
    // A plain local, not state. It is recomputed on every composition by setFieldVisibility before
    // uploadLabel and isFormValid read it. Only the CASH mode sets it to true.
    var isReceiptMandatory = false
    // Nullable and starts as null. It becomes true once a deposit date is present, and false when
    // isFormValid finds the date field invalid.
    val isDepositDateValid = remember { mutableStateOf<Boolean?>(null) }
    // Each of these flags starts true and is set to false only by isFormValid. The field's
    // onValueChange sets it back to the result of isValid() as the user types.
    val isAmountValid = remember { mutableStateOf(true) }
    val isSenderAccountValid = remember { mutableStateOf(true) }
    val isUtrValid = remember { mutableStateOf(true) }
    val isUpiIdValid = remember { mutableStateOf(true) }
    val isBankTxnIdValid = remember { mutableStateOf(true) }
    val isAtmIdValid = remember { mutableStateOf(true) }
    // Held in state so a change made by isFormValid() recomposes the receipt box. Only
    // isFormValid() sets it.
    var isReceiptValid by remember { mutableStateOf(true) }

    // A key and value pair: the key chooses the visible fields and the UTR pattern, and the value
    // is shown as the payment mode text.
    val selectedPaymentMode by model.selectedPaymentMode.observeAsState()
    val amount by model.cashAmount.observeAsState("")
    // The view model is the source of truth for every field. Each composition copies the LiveData
    // into the field state, and onValueChange writes to the model, so typed text goes through
    // LiveData before it appears.
    amountField.text = amount
    val utrNumber by model.utrNumberInput.observeAsState("")
    utrField.text = utrNumber
    // Empty when no account is selected; that also hides the account-details line below.
    val depositBank = selectedAccount.value?.bankName ?: ""
    depositBankField.value.text = depositBank
    val paymentMode = selectedPaymentMode?.value ?: ""
    paymentModeField.value.text = paymentMode
    val bankName by model.bankName.observeAsState("")
    bankNameField.text = bankName
    val branchName by model.branchName.observeAsState("")
    branchNameField.text = branchName
    val senderAccountNumber by model.senderAccountNumberInput.observeAsState("")
    senderAccountField.text = senderAccountNumber
    val upiId by model.upiIdInput.observeAsState("")
    upiIdField.text = upiId
    val bankTxnId by model.bankTxnIdInput.observeAsState("")
    bankTxnIdField.text = bankTxnId
    val atmId by model.atmIdInput.observeAsState("")
    atmIdField.text = atmId
    val remarks by model.remarksInput.observeAsState("")
    remarksField.text = remarks

    // Result of the crop screen: shows the cropped image and remembers its path
    val resultDestination = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled. A cancelled crop leaves the preview and path unchanged
            // and keeps the chooser open.
            val output = result.data
            // Reads the cropped image's output URI from the result intent, using UCrop's extra
            // key.
            val uri = output?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            // Decodes the cropped file into the preview bitmap, or clears the preview when no URI
            // came back.
            bitmap.value = if (uri != null) uriToBitmap(uri, context) else null
            showChooser.value = false
            // The path is updated only when a URI is present; this path is what submitDeposit
            // later receives.
            if (uri != null) {
                filePath.value = uri.path
            }
        }
    }

    // Every parameter defaults to false, so each call hides every field it does not name and also
    // resets whether the receipt is mandatory. The code below calls it exactly once per
    // composition.
    fun setFieldVisibility(
        senderAccount: Boolean = false,
        bankNameVisible: Boolean = false,
        utrNumberVisible: Boolean = false,
        bankTxnIdVisible: Boolean = false,
        atmIdVisible: Boolean = false,
        upiIdVisible: Boolean = false,
        receiptMandatory: Boolean = false,
    ) {
        showSenderAccount.value = senderAccount
        showBankName.value = bankNameVisible
        showUtrNumber.value = utrNumberVisible
        showBankTxnId.value = bankTxnIdVisible
        showAtmId.value = atmIdVisible
        showUpiId.value = upiIdVisible
        isReceiptMandatory = receiptMandatory
    }

    // The mode key sets both the UTR pattern (only when toUtrPattern returns one) and the visible
    // fields. For example, NEFT, RTGS and IMPS show sender account, bank name and UTR; CASH shows
    // only the bank transaction ID and makes the receipt mandatory. A null mode or an unknown key
    // hides every optional field.
    selectedPaymentMode?.key?.let { key ->
        toUtrPattern(key)?.let { utrField.setPattern(it) }
        when (key) {
            // Bank to bank shows sender account and UTR but not bank name, so the branch field
            // never appears for this mode.
            PaymentModeCashIn.BANK_TO_BANK.mode ->
                setFieldVisibility(senderAccount = true, utrNumberVisible = true)

            PaymentModeCashIn.NEFT.mode ->
                setFieldVisibility(senderAccount = true, bankNameVisible = true, utrNumberVisible = true)

            PaymentModeCashIn.RTGS.mode ->
                setFieldVisibility(senderAccount = true, bankNameVisible = true, utrNumberVisible = true)

            PaymentModeCashIn.IMPS.mode ->
                setFieldVisibility(senderAccount = true, bankNameVisible = true, utrNumberVisible = true)

            // UPI shows UTR and UPI ID, with no sender account and no bank name.
            PaymentModeCashIn.UPI.mode ->
                setFieldVisibility(utrNumberVisible = true, upiIdVisible = true)

            PaymentModeCashIn.CASH.mode ->
                setFieldVisibility(bankTxnIdVisible = true, receiptMandatory = true)

            // Cash deposit machine shows bank transaction ID and ATM ID, and the receipt stays
            // optional.
            PaymentModeCashIn.CASH_DEPOSIT_MACHINE.mode ->
                setFieldVisibility(bankTxnIdVisible = true, atmIdVisible = true)

            else -> setFieldVisibility()
        }
    } ?: setFieldVisibility()

    // Filled by the view model after the date picker flow that the date field starts through
    // navigation.
    val depositDate by model.depositDate.observeAsState("")
    depositDateField.value.text = depositDate
    // An empty date leaves the flag unchanged, so only isFormValid can mark the date as invalid.
    if (depositDate.isNotEmpty()) {
        isDepositDateValid.value = true
    }

    // Restarts only if the routes flow instance changes. Submit calls submitDeposit with the
    // receipt path (null, empty or set) and whether the bank transaction ID is visible. Every
    // other event, such as the three Open...List events sent by the dropdowns, expands the sheet.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                CashInDepositEvent.Submit -> model.submitDeposit(filePath.value, showBankTxnId.value)
                else -> scope.launch { scaffoldState.bottomSheetState.expand() }
            }
        }
    }

    // Marks every invalid visible field and tells whether the form can be submitted
    fun isFormValid(): Boolean {
        // All checks run without stopping early, so every invalid visible field is flagged in one
        // pass. Hidden fields are skipped because each check first tests its show flag.
        var isValid = true
        // The deposit bank, payment mode, date and amount are checked whatever the mode, because
        // those fields are always shown while the form is visible.
        if (!depositBankField.value.isValid()) {
            isDepositBankValid.value = false
            isValid = false
        }
        if (!paymentModeField.value.isValid()) {
            isPaymentModeValid.value = false
            isValid = false
        }
        if (!depositDateField.value.isValid()) {
            isDepositDateValid.value = false
            isValid = false
        }
        if (showSenderAccount.value && !senderAccountField.isValid()) {
            isSenderAccountValid.value = false
            isValid = false
        }
        if (showBankName.value && !bankNameField.isValid()) {
            isBankNameValid.value = false
            isValid = false
        }
        // Branch is checked only while bank name is shown and has text.
        if (showBankName.value && bankNameField.text.isNotEmpty() && !branchNameField.isValid()) {
            isBranchValid.value = false
            isValid = false
        }
        if (!amountField.isValid()) {
            isAmountValid.value = false
            isValid = false
        }
        if (showUtrNumber.value && !utrField.isValid()) {
            isUtrValid.value = false
            isValid = false
        }
        if (showBankTxnId.value && !bankTxnIdField.isValid()) {
            isBankTxnIdValid.value = false
            isValid = false
        }
        // The UPI ID is checked here with isValidUpiId on the raw text, while typing updates the
        // flag from upiIdField.isValid().
        if (showUpiId.value && !isValidUpiId(upiIdField.text)) {
            isUpiIdValid.value = false
            isValid = false
        }
        if (showAtmId.value && !atmIdField.isValid()) {
            isAtmIdValid.value = false
            isValid = false
        }
        // The receipt is checked only when every other check passed. Example: mode CASH, all
        // fields valid and filePath "" sets the receipt error and returns false, which disables
        // the button and turns the border to the error color.
        if (isValid && isReceiptMandatory && filePath.value.isNullOrEmpty()) {
            isReceiptValid = false
            return false
        }
        // Also runs when another field is invalid, so the receipt error stays hidden until the
        // rest of the form is valid.
        isReceiptValid = true
        return isValid
    }

    // The box stacks the scrolling form and the chooser dialog, so the dialog opens without
    // changing the form's layout.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimensionResource(R.dimen.margin_medium))
        ) {
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            // Disabled when the account list is null or empty. A tap posts the accounts to
            // bankState as a successful UiModel with the DEPOSIT_BANKS spinner type, then always
            // sends OpenDepositBankList, which the event collector turns into a sheet expansion.
            DropdownField(
                state = depositBankField.value,
                label = stringResource(R.string.text_deposit_bank),
                enabled = !model.accounts.isNullOrEmpty(),
                onClick = {
                    if (model.accounts != null) {
                        model.spinnerType.value = SpinnerTypeCashIn.DEPOSIT_BANKS
                        val bankList = UiModel(loading = false, data = model.accounts ?: emptyList())
                        bankList.successEnabled = true
                        model.bankState.value = bankList
                    }
                    sendEvent(model.eventChannel, CashInDepositEvent.OpenDepositBankList)
                },
            )
            // Shown only once a bank is chosen and the account is not flagged "Y". It reads as the
            // label, then number, IFSC and type: an account 123 with IFSC ABCD0001 of type SAVINGS
            // gives "<label>: 123, ABCD0001, SAVINGS".
            if (depositBankField.value.text.isNotEmpty()) {
                val account = selectedAccount.value
                if (account?.vaAccountFlag != "Y") {
                    val accountDetails = stringResource(R.string.account_details)
                    val accountNumber = selectedAccount.value?.accountNumber ?: ""
                    val ifscCode = selectedAccount.value?.ifscCode ?: ""
                    val accountType = selectedAccount.value?.accountType ?: ""
                    Text(
                        text = "$accountDetails: $accountNumber, $ifscCode, $accountType",
                        fontSize = 11.sp,
                    )
                }
            }
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            // A "Y" flag replaces the whole editable form with the details card. A null account
            // also shows the form, because null is not equal to "Y".
            if (selectedAccount.value?.vaAccountFlag != "Y") {
                // Enabled only while the deposit bank field is valid. The payment mode list is
                // posted only when the chosen account has payment modes, but the open event is
                // sent either way.
                DropdownField(
                    state = paymentModeField.value,
                    label = stringResource(R.string.text_mode_of_payment),
                    padding = PaddingValues(top = dimensionResource(R.dimen.margin_small)),
                    enabled = depositBankField.value.isValid(),
                    onClick = {
                        if (model.accounts != null) {
                            model.spinnerType.value = SpinnerTypeCashIn.DEPOSIT_MODES
                            model.account?.paymentModes?.let { paymentModes ->
                                val modeList = UiModel(loading = false, data = paymentModes)
                                modeList.successEnabled = true
                                model.accountState.value = modeList
                            }
                        }
                        sendEvent(model.eventChannel, CashInDepositEvent.OpenPaymentModeList)
                    },
                )
                VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                // A tap sends CashInScreenState.Loaded to the navigation callback; the chosen date
                // comes back through model.depositDate.
                DropdownField(
                    state = depositDateField.value,
                    label = stringResource(R.string.text_deposit_date),
                    padding = PaddingValues(top = dimensionResource(R.dimen.margin_small)),
                    onClick = remember(onNavigationEvent) {
                        { onNavigationEvent(CashInScreenState.Loaded) }
                    },
                )
                if (showSenderAccount.value) {
                    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                    // Typing writes the number to the model and updates its error flag right away
                    // from the field's own isValid().
                    FormTextField(
                        state = senderAccountField,
                        label = stringResource(R.string.text_sender_acc_number),
                        imeAction = ImeAction.Next,
                        isNumber = true,
                        onValueChange = {
                            model.senderAccountNumberInput.value = it
                            isSenderAccountValid.value = senderAccountField.isValid()
                        },
                    )
                }
                if (showBankName.value) {
                    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                    // A tap sets the BANKS spinner type, launches an empty search in the view
                    // model's scope and sends OpenBankList to expand the sheet.
                    DropdownField(
                        state = bankNameField,
                        label = stringResource(R.string.text_bank_name),
                        padding = PaddingValues(top = dimensionResource(R.dimen.margin_small)),
                        onClick = {
                            model.spinnerType.value = SpinnerTypeCashIn.BANKS
                            model.viewModelScope.launch { model.onSearch("") }
                            sendEvent(model.eventChannel, CashInDepositEvent.OpenBankList)
                        },
                    )
                    // The branch field appears only after a bank name has text. Its tap calls
                    // loadBranch and sends no event from here.
                    if (bankNameField.text.isNotEmpty()) {
                        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                        DropdownField(
                            state = branchNameField,
                            label = stringResource(R.string.text_branch_name),
                            padding = PaddingValues(top = dimensionResource(R.dimen.margin_small)),
                            onClick = { model.loadBranch() },
                        )
                    }
                }
                VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                // Input is capped at 13 characters and written straight to the view model's
                // _cashAmount, which feeds cashAmount read above.
                AmountTextField(
                    state = amountField,
                    label = stringResource(R.string.text_amount),
                    imeAction = ImeAction.Next,
                    maxLength = 13,
                    onValueChange = {
                        model._cashAmount.value = it
                        isAmountValid.value = amountField.isValid()
                    },
                )
                if (showUtrNumber.value) {
                    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                    // The UTR field uses the pattern that was set from the payment mode key above,
                    // and its isValid() checks against it.
                    FormTextField(
                        state = utrField,
                        label = stringResource(R.string.text_utr_number),
                        imeAction = ImeAction.Next,
                        isNumber = true,
                        onValueChange = {
                            model.utrNumberInput.value = it
                            isUtrValid.value = utrField.isValid()
                        },
                    )
                }
                if (showUpiId.value) {
                    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                    FormTextField(
                        state = upiIdField,
                        label = stringResource(R.string.text_upi_id),
                        imeAction = ImeAction.Next,
                        onValueChange = {
                            model.upiIdInput.value = it
                            isUpiIdValid.value = upiIdField.isValid()
                        },
                    )
                }
                if (showBankTxnId.value) {
                    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                    FormTextField(
                        state = bankTxnIdField,
                        label = stringResource(R.string.text_bank_txn_id),
                        imeAction = ImeAction.Next,
                        isNumber = true,
                        onValueChange = {
                            model.bankTxnIdInput.value = it
                            isBankTxnIdValid.value = bankTxnIdField.isValid()
                        },
                    )
                }
                if (showAtmId.value) {
                    VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                    FormTextField(
                        state = atmIdField,
                        label = stringResource(R.string.text_atm_id),
                        imeAction = ImeAction.Next,
                        onValueChange = {
                            model.atmIdInput.value = it
                            isAtmIdValid.value = atmIdField.isValid()
                        },
                    )
                }
                VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                // Optional field: it has no validity flag and isFormValid does not check it.
                FormTextField(
                    state = remarksField,
                    label = stringResource(R.string.text_remarks) + " " +
                        inBrackets(stringResource(R.string.text_optional)),
                    imeAction = ImeAction.Done,
                    onValueChange = { model.remarksInput.value = it },
                )
                VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                // Without "(optional)" only when the receipt is mandatory, that is, for the CASH
                // mode.
                val uploadLabel = if (isReceiptMandatory) {
                    stringResource(R.string.text_upload_receipt)
                } else {
                    stringResource(R.string.text_upload_receipt) + " " +
                        inBrackets(stringResource(R.string.text_optional))
                }
                Text(text = uploadLabel, style = MaterialTheme.typography.body1)
                // Read before isFormValid() runs later in this composition; a change it makes
                // triggers a recomposition that shows the updated value.
                val borderColor = if (isReceiptValid) {
                    MaterialTheme.colors.primary
                } else {
                    MaterialTheme.colors.error
                }
                // The bordered receipt area; its border uses the error color while isReceiptValid
                // is false.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.margin_medium))
                        .border(
                            dimensionResource(R.dimen.one_dp),
                            borderColor,
                            RoundedCornerShape(dimensionResource(R.dimen.round_corner_regular)),
                        )
                        .padding(
                            top = dimensionResource(R.dimen.margin_large),
                            bottom = dimensionResource(R.dimen.margin_large),
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Tapping the preview opens the chooser dialog; the remove callback passed
                    // here does nothing.
                    ImagePreview(
                        bitmap.value,
                        painterResource(receiptIcon.value),
                        false,
                        dimensionResource(R.dimen.round_corner_regular),
                        onRemove = {},
                        size = dimensionResource(R.dimen.icon_size_extra_large),
                        onClick = remember(showChooser) {
                            { showChooser.value = true }
                        },
                    )
                    // The remove text shows only while a path is set. It writes "" rather than
                    // null, which counts as no receipt in every check.
                    if (!filePath.value.isNullOrEmpty()) {
                        VerticalSpacer(dimensionResource(R.dimen.margin_extra_small))
                        Text(
                            text = stringResource(R.string.text_remove),
                            modifier = Modifier.clickable(
                                onClick = remember(filePath, bitmap, receiptIcon) {
                                    {
                                        filePath.value = ""
                                        bitmap.value = null
                                        receiptIcon.value = R.drawable.ic_receipt
                                    }
                                }
                            ),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                    // Shown only after isFormValid has found the receipt missing while it is
                    // mandatory.
                    if (!isReceiptValid) {
                        VerticalSpacer(dimensionResource(R.dimen.margin_extra_small))
                        Text(
                            text = stringResource(R.string.text_please_upload_receipt),
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                }
                VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
                // isFormValid runs every time this button composes, so the enabled state and the
                // error flags follow the current fields. A click only sends Submit; the submission
                // itself happens in the event collector.
                PrimaryButton(
                    text = stringResource(R.string.text_submit),
                    isEnabled = isFormValid(),
                    buttonState = buttonLoader,
                    onClick = { sendEvent(model.eventChannel, CashInDepositEvent.Submit) },
                )
            } else {
                // A read-only card of the selected account's details. Each value falls back to ""
                // when the account or the field is null.
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
                        val labelColor = MaterialTheme.colors.onSurface
                        Text(
                            text = stringResource(R.string.text_bank_name),
                            style = TextStyle(color = labelColor, fontSize = 12.sp, fontStyle = FontStyle.Normal),
                        )
                        Text(
                            text = selectedAccount.value?.bankName ?: "",
                            style = TextStyle(
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Normal,
                            ),
                        )
                        VerticalSpacer()
                        Text(
                            text = stringResource(R.string.text_ifsc_code),
                            style = TextStyle(
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                            ),
                        )
                        Text(
                            text = selectedAccount.value?.ifscCode ?: "",
                            style = TextStyle(
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Normal,
                            ),
                        )
                        VerticalSpacer()
                        Text(
                            text = stringResource(R.string.text_account_no),
                            style = TextStyle(
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                            ),
                        )
                        // The icon and the number both copy the account number to the clipboard.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Default.ContentCopy,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(dimensionResource(R.dimen.icon_size_smallest))
                                    .clickable { copyAccountNumber(context, selectedAccount.value) },
                            )
                            Text(
                                text = selectedAccount.value?.accountNumber ?: "",
                                modifier = Modifier
                                    .padding(start = dimensionResource(R.dimen.margin_small))
                                    .clickable { copyAccountNumber(context, selectedAccount.value) },
                                style = TextStyle(
                                    color = MaterialTheme.colors.onSurface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontStyle = FontStyle.Normal,
                                ),
                            )
                        }
                        VerticalSpacer()
                        Text(
                            text = stringResource(R.string.text_account_type),
                            style = TextStyle(
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                            ),
                        )
                        Text(
                            text = selectedAccount.value?.accountType ?: "",
                            style = TextStyle(
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Normal,
                            ),
                        )
                        VerticalSpacer()
                        Text(
                            text = stringResource(R.string.text_account_holder_name),
                            style = TextStyle(
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                            ),
                        )
                        Text(
                            text = selectedAccount.value?.accountName ?: "",
                            style = TextStyle(
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Normal,
                            ),
                        )
                        VerticalSpacer()
                    }
                }
            }
        }
        // The chooser dialog. Dismissing it just sets showChooser to false and leaves the receipt
        // unchanged.
        if (showChooser.value) {
            AppDialog(
                remember(showChooser) {
                    { showChooser.value = false }
                }
            ) {
                Column(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.margin_large),
                        bottom = dimensionResource(R.dimen.margin_regular),
                    )
                ) {
                    Text(
                        text = stringResource(R.string.text_choose_from),
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.subtitle1,
                    )
                    // Positional arguments: true, a no-op callback, a callback for a picked file
                    // path and a callback for an image URI.
                    ReceiptSourcePicker(
                        true,
                        {},
                        remember(receiptIcon, bitmap, filePath, showChooser) {
                            { path: String? ->
                                filePath.value = path
                                // A receipt picked by path clears any cropped bitmap and shows the
                                // placeholder drawable, so only cropped images show a preview.
                                bitmap.value = null
                                receiptIcon.value = R.drawable.ic_receipt
                                showChooser.value = false
                            }
                        },
                        { uri: Uri ->
                            val destination = Uri.fromFile(File(context.cacheDir, "receipt.jpg"))
                            // The crop result comes back through resultDestination, which fills
                            // the bitmap and the path.
                            resultDestination.launch(UCrop.of(uri, destination).getIntent(context))
                        },
                    )
                }
            }
        }
    }
    // After a successful deposit the button loader is forced off and a success dialog is shown;
    // confirming it sends CashInScreenState.Failed to the navigation callback.
    if (isDepositSuccess) {
        buttonLoader.value = false
        AlertMessageDialog(
            message = stringResource(R.string.text_cashin_deposit_success_message),
            onConfirm = remember(onNavigationEvent) {
                { onNavigationEvent(CashInScreenState.Failed) }
            },
        )
    }
    // The pair holds a show flag and a message, with a default of (false, ""). Confirming writes
    // (false, "") to alertMessageData, which closes the dialog.
    val alertMessage by model.alertMessage.observeAsState(Pair(false, ""))
    if (alertMessage.first) {
        AlertMessageDialog(
            message = alertMessage.second,
            onConfirm = { model.alertMessageData.value = Pair(false, "") },
        )
    }
}

/**
 * Puts the account number on the clipboard as plain text labeled "account_number"; a null account
 * copies an empty string.
 */
private fun copyAccountNumber(context: Context, account: Account?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("account_number", account?.accountNumber ?: ""))
}
