/*
 * Builds the Compose screen for adding a beneficiary, with a modal bottom sheet for searching a
 * bank and branch laid over a scaffold that holds the entry form. AddBeneficiaryScreen owns the
 * sheet state and one BankDetailsField, so a branch picked in the sheet fills the same IFSC field
 * the form shows. handleUiEvent reads each successful UiModel from the view model once and
 * branches on the type of its data: it fills in verified bank details, opens a dialog for an
 * existing beneficiary or a verification summary, or launches an OTP or PIN activity. It then
 * draws AddBeneficiaryForm, which copies the view model's LiveData into local field states on
 * every pass and writes each edit back, so the view model stays the source of the values.
 */
package app.beneficiary

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtAddBeneficiaryVerifyUiModel
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.model.BeneExistAtBankDetails
import com.renreren.model.Branch
import com.renreren.model.SendOtpVerifiedBeneficiary
import com.renreren.model.VerifyBeneficiaryOtp
import com.renreren.shared.result.UiModel
import app.ui.AccountNoFieldState
import app.ui.BankDetailsField
import app.ui.ValidatedInput
import app.ui.BankSearchScreen as IfscSearchSheet
import app.ui.PhoneFieldState
import app.ui.RegexField
import cashin.deposit.TitleTopBar as SheetHeader
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.DialogSurface as AppAlertDialog
import app.widget.Button as AppButton
import app.widget.ModifiedTextField as AppTextField
import app.widget.DropDownField
import app.components.IfscTextField
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.asFlow
import app.widget.PhoneNumberTextField as MobileTextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen; onNavigation receives CancelClicked from the top bar arrow and
 * AddClicked when handleUiEvent reports success, either from an activity result or from a
 * VerifyBeneficiaryOtp result.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddBeneficiaryScreen(
    model: AddBeneficiaryViewModel = viewModel(),
    onNavigation: (BeneficiaryAction) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() opens the sheet fully, so the sheet is only ever hidden or
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // One field object is shared by the sheet's branch picker and the form, and writes from either
    // side reach the other through it.
    val ifscField = rememberSaveable { BankDetailsField() }
    // Hoisted here so handleUiEvent's existing-beneficiary dialog flag does not reset when the
    // handler recomposes.
    val showBeneExistSheet = remember { mutableStateOf(false) }

    // The sheet searches banks, then branches within the chosen bank: choosing a bank stores it
    // and starts the branch filter with an empty query; a branch search passes the chosen bank's
    // maBankMasterId, or 0 when no bank is chosen; choosing a branch copies its IFSC (empty when
    // null) into ifscField, passes it to selectBranch and hides the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            val banks = model.bankSearchResults.collectAsLazyPagingItems()
            val branches = model.branchSearchResults.collectAsLazyPagingItems()
            val searchState = rememberFlowWithLifecycle(model.selectedBank.asFlow())
            // Back closes the IFSC search sheet while it is shown
            BackHandler(enabled = sheetState.isVisible) { hideBottomSheet(scope, sheetState) }
            IfscSearchSheet(
                searchState = searchState,
                bankItems = banks,
                branchItems = branches,
                onSearchBranch = { model.updateBranchFilter(it, model.selectedBank.value?.maBankMasterId ?: 0, 0) },
                onClear = { model.selectedBank.value = null },
                onSelectBank = { model.selectedBank.value = it; model.updateBranchFilter("", it.maBankMasterId, 0) },
                onSearchBank = { model.updateBankQuery(it) },
                onSelectBranch = { branch ->
                    ifscField.setText(branch.ifsc.orEmpty())
                    model.selectBranch(branch)
                    hideBottomSheet(scope, sheetState)
                },
                onClose = { hideBottomSheet(scope, sheetState) },
            )
        },
        sheetState = sheetState,
    ) {
        // The top bar's arrow only sends CancelClicked; system back is intercepted only while the
        // sheet is visible.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.text_add_bene)) },
                    navigationIcon = {
                        IconButton(onClick = { onNavigation(BeneficiaryAction.CancelClicked) }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { padding ->
            val uiModel by model._uiState.collectAsStateWithLifecycle()
            // Applies the scaffold's inner padding so the form starts below the top bar.
            Box(modifier = Modifier.padding(padding)) {
                // The verified flag and the bank and branch names come from ifscField as it stands
                // at this composition; the Branch case below writes to both.
                handleUiEvent(
                    uiModel = uiModel,
                    viewModel = model,
                    ifscField = ifscField,
                    ifscVerified = mutableStateOf(ifscField.isVerified),
                    bankNameValue = mutableStateOf(ifscField.bankName),
                    branchNameValue = mutableStateOf(ifscField.branchName),
                    showBeneExistSheet = showBeneExistSheet,
                    onSuccess = { onNavigation(BeneficiaryAction.AddClicked) },
                    onAddClick = { model.addBeneficiary() },
                    onSearchIfsc = { scope.launch { sheetState.show() } },
                    onVerifyClick = { model.verifyBeneficiary() },
                    onVerifyIFSC = { model.verifyIfsc(it) },
                )
            }
        }
    }
}

// --- IFSC Search Section ---
@Composable
fun IfscSearchSection(
    nameField: RegexField = remember { RegexField() },
    accountField: AccountNoFieldState = remember { AccountNoFieldState(minLength = 18) },
    ifscField: BankDetailsField = remember { BankDetailsField() },
    ifscVerified: MutableState<Boolean>,
    bankNameValue: MutableState<String>,
    branchNameValue: MutableState<String>,
    onSearchIfsc: () -> Unit,
    onVerifyIFSC: (String) -> Unit,
    onNameChanged: (String) -> Unit = {},
    onAccountChanged: (String) -> Unit = {},
    onIfscChanged: (String) -> Unit = {},
) {
    // The default field states only serve callers that pass none; AddBeneficiaryForm passes its
    // own. Each edit goes to its callback, an IFSC edit first clears the verified flag in both
    // places, and onIfscEntered hands the code to onVerifyIFSC.
    Column {
        AppTextField(
            fieldState = nameField,
            label = stringResource(R.string.text_beneficiary_name),
            imeAction = ImeAction.Next,
            capitalization = KeyboardCapitalization.Words,
            allowSpaces = true,
            onValueChange = { onNameChanged(it) },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_regular))

        AppTextField(
            fieldState = accountField,
            label = stringResource(R.string.text_account_no),
            numericOnly = true,
            onValueChange = { onAccountChanged(it) },
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_regular))

        // The verified look of the field follows ifscVerified, which the Branch case in
        // handleUiEvent sets; isError is always false here, so errors are not shown through this
        // field.
        IfscTextField(
            state = ifscField,
            label = stringResource(R.string.text_ifsc_code),
            isError = false,
            isVerified = ifscVerified.value,
            onValueChange = {
                // A changed IFSC has to be verified again
                ifscVerified.value = false
                ifscField.isVerified = false
                onIfscChanged(it)
            },
            onSearchClick = { onSearchIfsc() },
            onIfscEntered = { onVerifyIFSC(it) },
        )

        // Shown only after the IFSC is verified; the names are joined by a bare comma, so a bank
        // "X" and branch "Main" give "X,Main".
        if (ifscVerified.value) {
            Text(
                text = bankNameValue.value + "," + branchNameValue.value,
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }
}

// --- Beneficiary Details Sheet ---
@Composable
fun BeneficiaryDetailsSheet(
    details: BeneExistAtBankDetails,
    onUseEnteredDetails: () -> Unit = {},
    onUseBankDetails: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Show beneficiary details and actions
    AppAlertDialog {
        // Lists what the bank holds for the account; every null field renders as an empty string
        // through the append_colon_prefix format. The two buttons only report the choice to the
        // caller, and in handleUiEvent only onDismiss closes this dialog.
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
            SheetHeader(title = stringResource(R.string.text_beneficiary_details), showSelect = false, onClose = onDismiss)
            VerticalSpacer()

            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.text_beneficiary_name), modifier = Modifier.weight(1f))
                Text(
                    text = String.format(stringResource(R.string.append_colon_prefix), details.beneficiaryName ?: ""),
                    modifier = Modifier.weight(1f),
                )
            }
            VerticalSpacer()
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.text_bank), modifier = Modifier.weight(1f))
                Text(
                    text = String.format(stringResource(R.string.append_colon_prefix), details.bank ?: ""),
                    modifier = Modifier.weight(1f),
                )
            }
            VerticalSpacer()
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.text_account_no), modifier = Modifier.weight(1f))
                Text(
                    text = String.format(stringResource(R.string.append_colon_prefix), details.accountNumber ?: ""),
                    modifier = Modifier.weight(1f),
                )
            }
            VerticalSpacer()
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.text_ifsc_code), modifier = Modifier.weight(1f))
                Text(
                    text = String.format(stringResource(R.string.append_colon_prefix), details.ifscCode ?: ""),
                    modifier = Modifier.weight(1f),
                )
            }
            VerticalSpacer()

            // The mobile row is left out when the bank returned an empty number.
            if (details.benMobileNumber.isNotEmpty()) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.text_beneficiary_no), modifier = Modifier.weight(1f))
                    Text(
                        text = String.format(stringResource(R.string.append_colon_prefix), details.benMobileNumber),
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            VerticalSpacer(dimensionResource(R.dimen.margin_large))

            AppButton(
                text = stringResource(R.string.text_use_details_i_entered),
                onClick = { onUseEnteredDetails() },
            )
            VerticalSpacer()

            AppButton(
                text = stringResource(R.string.text_use_details_from_bank),
                onClick = { onUseBankDetails() },
            )
        }
    }
}

// --- Verify Beneficiary Sheet ---
@Composable
fun VerifyBeneficiarySheet(
    model: DmtAddBeneficiaryVerifyUiModel,
    loading: MutableState<Boolean>,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // Summarises a verification result before confirming. The name and account rows are skipped
    // only when bankStatus equals "PENDING" exactly; any other value, null included, shows them.
    // The loading state is shared with handleUiEvent, which copies it from uiModel.loading, so the
    // confirm button follows the request in flight.
    AppAlertDialog {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
            SheetHeader(title = stringResource(R.string.text_add_bene), showSelect = false, onClose = onDismiss)
            VerticalSpacer()
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.text_bank_status), modifier = Modifier.weight(1f))
                Row(modifier = Modifier.weight(1f)) {
                    // The colon prefix is formatted with a single space and the message sits in
                    // its own Text, so a null message shows as just the prefix.
                    Text(text = stringResource(R.string.append_colon_prefix, " "))
                    Text(text = model.verificationMessage ?: "")
                }
            }
            if (model.bankStatus != "PENDING") {
                VerticalSpacer()
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.text_beneficiary_name), modifier = Modifier.weight(1f))
                    Text(
                        text = String.format(stringResource(R.string.append_colon_prefix), model.beneficiaryName),
                        modifier = Modifier.weight(1f),
                    )
                }
                VerticalSpacer()
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.text_account_no), modifier = Modifier.weight(1f))
                    Text(
                        text = String.format(stringResource(R.string.append_colon_prefix), model.accountNumber),
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            VerticalSpacer()
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.text_ifsc_code), modifier = Modifier.weight(1f))
                Text(
                    text = String.format(stringResource(R.string.append_colon_prefix), model.ifscCode),
                    modifier = Modifier.weight(1f),
                )
            }
            VerticalSpacer(dimensionResource(R.dimen.margin_large))

            AppButton(
                text = stringResource(R.string.confirm),
                loading = loading,
                onClick = { onConfirm() },
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))

            // Cancel has the same effect as the header's close action: it only calls onDismiss.
            TextButton(
                onClick = { onDismiss() },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.text_cancel))
            }
        }
    }
}

// --- Add Beneficiary Form ---
@Composable
fun AddBeneficiaryForm(
    model: AddBeneficiaryViewModel,
    ifscField: BankDetailsField,
    ifscVerified: MutableState<Boolean> = mutableStateOf(false),
    bankNameValue: MutableState<String> = mutableStateOf(""),
    branchNameValue: MutableState<String> = mutableStateOf(""),
    onSearchIfsc: () -> Unit,
    onAddClick: () -> Unit,
    onVerifyClick: () -> Unit,
    onVerifyIFSC: (String) -> Unit,
) {
    // Each value is observed with a starting value, copied into its field by setText on every
    // composition, and written back to the same LiveData by the field's change callback, so typing
    // goes field, LiveData, observer, field.
    val beneficiaryName = model.beneficiaryName.observeAsState("")
    val accountNumber = model.accountNumber.observeAsState("")
    val mobileNumber = model.beneMobileNumber.observeAsState("")
    val isMobileMandatory = model.beneMobileRequired.observeAsState(false)
    val relationships: State<List<UIDropDown>> =
        rememberFlowWithLifecycle(model.dropDowns).collectAsState(initial = emptyList())

    // The field objects are remembered so their validation state survives recomposition, while the
    // setText calls below keep their text matching the view model.
    val nameField = remember { RegexField(maxLength = 25) }
    nameField.setText(beneficiaryName.value.orEmpty())
    val accountField = remember { AccountNoFieldState(minLength = 18, maxLength = 9) }
    accountField.setText(accountNumber.value.orEmpty())
    val mobileField = remember { PhoneFieldState() }
    mobileField.required = !isFlagSet(isMobileMandatory)
    mobileField.setText(mobileNumber.value.orEmpty())
    // The relationship selection is only written to the model, as its key; it is never read back
    // into this field.
    val relationshipField = rememberSaveable { ValidatedInput() }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(R.dimen.margin_medium)),
        ) {
            IfscSearchSection(
                nameField = nameField,
                accountField = accountField,
                ifscField = ifscField,
                ifscVerified = ifscVerified,
                bankNameValue = bankNameValue,
                branchNameValue = branchNameValue,
                onSearchIfsc = onSearchIfsc,
                onVerifyIFSC = onVerifyIFSC,
                onNameChanged = { model.beneficiaryName.value = it },
                onAccountChanged = { model.accountNumber.value = it },
                onIfscChanged = { model.ifscCode.value = it },
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_regular))

            // When the number is mandatory the plain label is used; otherwise it is wrapped in the
            // optional_fields format.
            val mobileLabel = if (isFlagSet(isMobileMandatory)) {
                stringResource(R.string.text_beneficiary_no)
            } else {
                stringResource(R.string.optional_fields, stringResource(R.string.text_beneficiary_no))
            }
            MobileTextField(
                phoneNumberState = mobileField,
                label = mobileLabel,
                onValueChange = { model.beneMobileNumber.value = it },
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_regular))

            // Options come from the view model's dropDowns flow and are an empty list until it
            // first emits.
            DropDownField(
                state = relationshipField,
                label = stringResource(R.string.optional_fields, stringResource(R.string.text_relationship)),
                items = relationships.value,
                padding = PaddingValues(vertical = dimensionResource(R.dimen.margin_regular)),
                onSelect = { model.relationship.value = it.key },
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))

            // Add and Verify share one enabled rule; the screen routes them to addBeneficiary and
            // verifyBeneficiary.
            AppButton(
                text = stringResource(R.string.text_add_bene),
                enabled = isFormValid(nameField, accountField, ifscField, mobileField, isMobileMandatory),
                onClick = { onAddClick() },
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))

            AppButton(
                text = stringResource(R.string.text_verify),
                enabled = isFormValid(nameField, accountField, ifscField, mobileField, isMobileMandatory),
                onClick = { onVerifyClick() },
            )
        }
    }
}

// --- Helper Functions ---
fun isFlagSet(flag: State<Boolean>): Boolean = flag.value

/**
 * hide() suspends, so it runs in the given scope and this function returns at once; used by the
 * back handler, the sheet's close action and branch selection.
 */
@OptIn(ExperimentalMaterialApi::class)
fun hideBottomSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    scope.launch { sheetState.hide() }
}

/**
 * The last argument decides whether the phone counts: with it false an empty number still passes;
 * with it true the phone state must be valid. && stops at the first failing check, so later
 * isValid calls are skipped.
 */
fun isFormValid(
    nameState: RegexField,
    accountState: AccountNoFieldState,
    bankState: BankDetailsField,
    phoneState: PhoneFieldState,
    bankStatus: State<Boolean>
): Boolean {
    return nameState.isValid() &&
            accountState.isValid() &&
            bankState.isValid() &&
            (!isFlagSet(bankStatus) || phoneState.isValid())
}

/**
 * Consumes the current result and then draws the form and whichever dialog is open, so the
 * handling and the drawing happen in the same composition. The verify-sheet flag and the held
 * results are remembered here, while the existing-beneficiary flag comes from the caller.
 */
@Composable
fun handleUiEvent(
    uiModel: UiModel<Any>,
    viewModel: AddBeneficiaryViewModel,
    ifscField: BankDetailsField,
    ifscVerified: MutableState<Boolean>,
    bankNameValue: MutableState<String>,
    branchNameValue: MutableState<String>,
    showBeneExistSheet: MutableState<Boolean>,
    onSuccess: () -> Unit,
    onAddClick: () -> Unit,
    onSearchIfsc: () -> Unit,
    onVerifyClick: () -> Unit,
    onVerifyIFSC: (String) -> Unit,
) {
    val context = LocalContext.current

    val loading = remember { mutableStateOf(false) }
    // Copied on every pass so the verify sheet's confirm button tracks the request state.
    loading.value = uiModel.loading
    val showVerifySheet = remember { mutableStateOf(false) }
    val beneExistDetails = remember { mutableStateOf<BeneExistAtBankDetails?>(null) }
    // Holds the verification result so the sheet can still show it on later passes after the
    // result is consumed.
    val verifyUiModel = remember { mutableStateOf<DmtAddBeneficiaryVerifyUiModel?>(null) }

    // Any result from the OTP or PIN activity runs onSuccess; the result code and returned data
    // are not read.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSuccess()
    }

    if (uiModel.isSuccessEnabled) {
        // Each result is handled only once
        uiModel.isSuccessEnabled = false
        // Each data type has one reaction, and a type not listed falls through with nothing done;
        // the flag was already cleared, so the result is still spent.
        when (uiModel.data) {
            is Branch -> {
                val branch = uiModel.data as Branch
                // The field object is written first because the screen rebuilds the three states
                // from it on each composition, so the verified details survive the next pass; the
                // states are also set so this pass shows them.
                ifscField.isVerified = true
                ifscField.bankName = branch.bankName ?: ""
                ifscField.branchName = branch.branch ?: ""
                ifscVerified.value = true
                bankNameValue.value = ifscField.bankName
                branchNameValue.value = ifscField.branchName
            }

            is BeneExistAtBankDetails -> {
                beneExistDetails.value = uiModel.data as BeneExistAtBankDetails
                // The dialog flag belongs to the screen, so it stays raised across recompositions
                // until the dialog is dismissed.
                showBeneExistSheet.value = true
            }

            is Unit -> viewModel.onBeneficiaryAdded()

            is DmtAddBeneficiaryVerifyUiModel -> {
                val verifyModel = uiModel.data as DmtAddBeneficiaryVerifyUiModel
                // When bank verification is required the summary dialog is shown and confirmation
                // goes through confirmBeneficiary; otherwise the result goes straight to the OTP
                // activity if otpRequired is set, else to the PIN activity. Both intents carry the
                // model under DATA along with a TYPE number that differs per path.
                if (viewModel.bankVerifyRequired) {
                    verifyUiModel.value = verifyModel
                    showVerifySheet.value = true
                } else {
                    if (verifyModel.otpRequired) {
                        val intent = Intent(context, OtpActivity::class.java)
                        intent.putExtras(bundleOf("DATA" to verifyModel, "TYPE" to 4))
                        launcher.launch(intent)
                    } else {
                        val intent = Intent(context, VerifyPINActivity::class.java)
                        intent.putExtras(bundleOf("DATA" to verifyModel, "TYPE" to 5))
                        launcher.launch(intent)
                    }
                }
            }

            is SendOtpVerifiedBeneficiary -> {
                val intent = Intent(context, OtpActivity::class.java)
                // This path forwards the view model's verifyUiModel, not the
                // SendOtpVerifiedBeneficiary itself, under DATA.
                intent.putExtras(bundleOf("DATA" to viewModel.verifyUiModel, "TYPE" to 18))
                launcher.launch(intent)
            }

            is VerifyBeneficiaryOtp -> onSuccess()
        }
    }

    // Drawn after the dispatch so values changed above are read in this same pass.
    AddBeneficiaryForm(
        model = viewModel,
        ifscField = ifscField,
        ifscVerified = ifscVerified,
        bankNameValue = bankNameValue,
        branchNameValue = branchNameValue,
        onSearchIfsc = onSearchIfsc,
        onAddClick = onAddClick,
        onVerifyClick = onVerifyClick,
        onVerifyIFSC = onVerifyIFSC,
    )

    // Shown only while the flag is raised and details are held; choosing either option calls the
    // view model but leaves the dialog open.
    if (showBeneExistSheet.value) {
        val details = beneExistDetails.value
        if (details != null) {
            BeneficiaryDetailsSheet(
                details = details,
                onUseEnteredDetails = { viewModel.addWithEnteredDetails(details) },
                onUseBankDetails = { viewModel.addWithBankDetails(details) },
                onDismiss = { showBeneExistSheet.value = false },
            )
        }
    }

    // The summary stays up after confirm until dismissed, and confirm passes the held model to
    // confirmBeneficiary.
    if (showVerifySheet.value) {
        val verifyModel = verifyUiModel.value
        if (verifyModel != null) {
            VerifyBeneficiarySheet(
                model = verifyModel,
                loading = loading,
                onDismiss = { showVerifySheet.value = false },
                onConfirm = { viewModel.confirmBeneficiary(verifyModel) },
            )
        }
    }
}
