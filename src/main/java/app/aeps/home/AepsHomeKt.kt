/*
 * Builds the AEPS home screen: a scaffold with a top bar and a scrolling transaction form, wrapped
 * in a modal bottom sheet that lists banks or partner banks for selection. AepsHomeScreen collects
 * the view model's bank-list and partner-bank flows and remembers which list the sheet should
 * show. AepsHomeContent copies the view model's LiveData values into the form field states on each
 * recomposition. It also reacts to the view model's one-off event flow by opening a sheet,
 * launching a capture activity, showing a toast or submitting the form. A choice made in a sheet
 * goes back through model.selectBank or model.selectPartnerBank, and each opener sets the sheet's
 * content before it launches show().
 */
package app.aeps.home

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.mahaepay_aeps.ui.model.aeps.BankSelection
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.model.aeps.AepsBank
import com.renreren.model.aeps.PartnerBankItem
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.AepsHomeType
import app.ui.AadhaarFieldState
import app.aeps.home.BankListContent
import app.ui.FormField
import app.ui.AmountInputField as NumberInputField
import app.ui.PhoneFieldState
import app.ui.rememberFlowWithLifecycle
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AepsHomeScreen(
    model: AepsHomeViewModel = viewModel(),
    onNavigationEvent: (NavOrderDestination) -> Unit
) {
    // Both flows start from a UiModel with isLoading false, so the sheet and the spinner have a
    // value on first composition before anything is emitted.
    val uiState = rememberFlowWithLifecycle(model.loadingState)
        .collectAsState(initial = UiModel<List<AepsBank>>(isLoading = false))
    val resultState = rememberFlowWithLifecycle(model.resultState)
        .collectAsState(initial = UiModel<List<PartnerBankItem>>(isLoading = false))

    // With skipHalfExpanded set, show() moves the sheet straight from Hidden to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // show() and hide() are suspend functions, so click lambdas and the back handler launch them
    // in this scope.
    val sheetScope = rememberCoroutineScope()
    // Holds which list the sheet displays; it stays null until the first open, which routes the
    // sheet to the placeholder branch.
    val mutableStateOf = remember { mutableStateOf<BankSelection?>(null) }

    ModalBottomSheetLayout(
        sheetContent = {
            BackHandler(enabled = sheetState.isVisible) {
                // Back only closes the sheet while it is visible; when the sheet is hidden, the
                // back press goes to the normal handlers.
                sheetScope.launch { sheetState.hide() }
            }
            when (mutableStateOf.value) {
                // Refresh and search are forwarded to the model, which feeds new results back
                // through uiState; picking a bank in this branch does not hide the sheet itself.
                BankSelection.BANK -> BankSelectionSheet(
                    uiModel = uiState.value,
                    onRefresh = { model.getBankList() },
                    onSearch = { query -> model.searchBank(query) },
                    onClose = { sheetScope.launch { sheetState.hide() } },
                    onSelectBank = { bank -> model.selectBank(bank) },
                )

                // A partner-bank pick first records the selection in the model and then hides the
                // sheet.
                BankSelection.PARTNER_BANK -> PartnerBankSheet(
                    uiModel = resultState.value,
                    onClose = { sheetScope.launch { sheetState.hide() } },
                    onSelectBank = { partnerBank ->
                        model.selectPartnerBank(partnerBank)
                        sheetScope.launch { sheetState.hide() }
                    },
                )

                // The sheet needs some content even while no selection is open
                else -> Surface(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.height(1.dp))
                }
            }
        },
        sheetState = sheetState
    ) {
        Scaffold(
            topBar = {
                AepsHomeTopBar(onNavigationEvent = onNavigationEvent)
            }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // Each opener sets the selection before it launches show(), so the sheet already
                // holds the matching list when it slides in.
                AepsHomeContent(
                    model = model,
                    onBankClick = {
                        mutableStateOf.value = BankSelection.BANK
                        sheetScope.launch { sheetState.show() }
                    },
                    onPartnerClick = {
                        mutableStateOf.value = BankSelection.PARTNER_BANK
                        sheetScope.launch { sheetState.show() }
                    },
                    onEvent = onNavigationEvent,
                )
                // Declared after the content in the Box, so the spinner draws over the form while
                // the bank list is loading.
                if (uiState.value.loading) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Sheet for choosing a bank: each query typed in the search bar goes to onSearch, and each row
 * calls onSelectBank with its own bank; the list itself comes entirely from uiModel.
 */
@Composable
fun BankSelectionSheet(
    uiModel: UiModel<out List<AepsBank>>,
    onRefresh: () -> Unit = {},
    onSearch: (String) -> Unit = {},
    onClose: () -> Unit,
    onSelectBank: (AepsBank) -> Unit
) {
    // Uses remember rather than rememberSaveable, so the query text is kept across recompositions
    // but reset after a configuration change.
    val searchState = remember { FormField(maxLength = 12) }
    TitleTopBar(
        title = stringResource(R.string.text_bank),
        showSelect = false,
        onClose = onClose
    ) {
        Column {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.margin_regular))
            ) {
                SearchBarContent2(searchState, onSearch)
            }
            BankListContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_medium)),
                uiModel = uiModel,
                showDivider = false
            ) { bank ->
                BankItem(bank = bank, onClick = { onSelectBank(bank) })
            }
        }
    }
}

/**
 * Sheet for choosing a partner bank, with the same layout as the bank sheet but PartnerBankRow
 * items and no search or refresh callbacks.
 */
@Composable
fun PartnerBankSheet(
    uiModel: UiModel<out List<PartnerBankItem>>,
    onClose: () -> Unit,
    onSelectBank: (PartnerBankItem) -> Unit
) {
    val searchState = remember { FormField(maxLength = 12) }
    TitleTopBar(
        title = stringResource(R.string.text_bank),
        showSelect = false,
        onClose = onClose
    ) {
        Column {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.margin_regular))
            ) {
                // The search callback is empty, so typing here does not change the displayed
                // partner list.
                SearchBarContent2(searchState) {}
            }
            BankListContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_medium)),
                uiModel = uiModel,
                showDivider = false
            ) { partnerBank ->
                PartnerBankRow(item = partnerBank, onClick = { onSelectBank(partnerBank) })
            }
        }
    }
}

/**
 * Lays out the menu row and the transaction form, and connects form actions and view model events
 * to sheets, the capture activity and submission.
 */
@Composable
internal fun AepsHomeContent(
    model: AepsHomeViewModel,
    onBankClick: () -> Unit,
    onPartnerClick: () -> Unit,
    onEvent: (NavOrderDestination) -> Unit,
) {
    // Attached to the list so nested scrolling passes through the home content
    val nestedScrollConnection = remember { object : NestedScrollConnection {} }
    val context = LocalContext.current
    val isAuthenticated = remember { mutableStateOf(false) }
    // Only the processing flag and the field states use rememberSaveable and survive a
    // configuration change; the show and submitted flags below reset to their defaults.
    val isProcessing = rememberSaveable { mutableStateOf(false) }
    val receiptAction = model.receiptAction
    // These flags start true and are passed as MutableState, so AepsHomeForm can toggle them;
    // showAadhaar is also passed to submit.
    val showReceipt = remember { mutableStateOf(true) }
    val showAuth = remember { mutableStateOf(true) }
    val showAadhaar = remember { mutableStateOf(true) }
    val showAmount = remember { mutableStateOf(true) }
    val isSubmitted = remember { mutableStateOf(false) }
    val mobileState = rememberSaveable { PhoneFieldState() }
    val amountState = rememberSaveable { NumberInputField() }
    val remarksState = rememberSaveable { FormField() }
    val transactionTypeState = rememberSaveable { FormField() }
    val aadhaarState = rememberSaveable { AadhaarFieldState() }
    val emailState = rememberSaveable { mutableStateOf(FormField()) }

    // Values published by the view model are pushed into the form fields
    val mobileNumber by model.mobileNumber.observeAsState("")
    // Each recomposition overwrites the field text with the latest model value, so the view
    // model's value always wins; until the LiveData has a value, the field shows "".
    mobileState.text = mobileNumber
    val aadhaarNumber by model.aadhaarNumber.observeAsState("")
    aadhaarState.text = aadhaarNumber
    val amountText by model.amount.observeAsState("")
    amountState.text = amountText
    val email by model.email.observeAsState("")
    emailState.value.text = email
    val bankName by model.bankName.observeAsState("")
    val remarks by model.remarks.observeAsState("")
    val transactionType by model.transactionType.observeAsState("")
    remarksState.text = remarks
    transactionTypeState.text = transactionType
    // Until homeType emits, the form behaves as Cash Withdrawal.
    val menuType by model.homeType.observeAsState(AepsHomeType.CASH_WITHDRAWAL)
    // The three menu entries are rebuilt on every composition, in a fixed order: withdrawal,
    // balance enquiry, mini statement.
    val aepsHomeMenus = listOf(
        RenrerenMenu(
            "Cash Withdrawal",
            R.drawable.ic_cash_withdrawal,
            AepsHomeType.CASH_WITHDRAWAL
        ),
        RenrerenMenu(
            "Balance Enquiry",
            R.drawable.ic_balance_enquiry,
            AepsHomeType.BALANCE_ENQUIRY
        ),
        RenrerenMenu(
            "Mini Statement",
            R.drawable.ic_mini_statement,
            AepsHomeType.MINI_STATEMENT
        )
    )

    // Each activity result is handed to a fresh ActivityResultHandler built around onEvent.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        ActivityResultHandler(onEvent)(result)
    }

    // The effect is keyed on the flow instance, so collection starts once and restarts only if a
    // different flow is returned.
    val homeEvents = rememberFlowWithLifecycle(model.uiEvent)
    LaunchedEffect(homeEvents) {
        homeEvents.collect { event ->
            when (event) {
                // The same callbacks the screen passes for button clicks are used here, so a
                // model-driven request opens the sheet exactly as a direct click does.
                AepsHomeEvent.SelectBank -> onBankClick()
                AepsHomeEvent.SelectPartnerBank -> onPartnerClick()
                is AepsHomeEvent.StartCapture -> launcher.launch(event.intent)
                is AepsHomeEvent.ShowMessage ->
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()

                AepsHomeEvent.Submit -> {
                    // Processing is flagged before the call, so the form can show a busy state
                    // while submit runs. The call receives the current text of every field plus
                    // whether the Aadhaar field is shown.
                    isProcessing.value = true
                    model.submit(
                        menuType,
                        aadhaarState.text,
                        mobileState.text,
                        amountState.text,
                        emailState.value.text,
                        remarksState.text,
                        showAadhaar.value
                    )
                }

                else -> {}
            }
        }
    }

    // A single LazyColumn with two items, the menu and the form, padded by margin_medium.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_medium))
            .nestedScroll(nestedScrollConnection)
    ) {
        item {
            // A menu click only tells the model the new type; menuType then updates through the
            // homeType LiveData and recomposes the form.
            HomeMenuContent(
                menus = aepsHomeMenus,
                selectedType = menuType,
                onClick = { menu -> model.setType(menu.type) }
            )
        }
        item {
            // Bank clicks open the sheet directly. Partner-bank clicks and submit go through model
            // calls, while the SelectPartnerBank and Submit events handled above open the partner
            // sheet and run submit. partnerBankName is read from the model without observing it,
            // and is "" when no partner bank is selected.
            AepsHomeForm(
                homeType = menuType,
                receiptAction = receiptAction,
                aadhaarState = aadhaarState,
                mobileState = mobileState,
                amountState = amountState,
                remarksState = remarksState,
                transactionTypeState = transactionTypeState,
                emailState = emailState.value,
                showReceipt = showReceipt,
                showAuth = showAuth,
                showAadhaar = showAadhaar,
                showAmount = showAmount,
                isProcessing = isProcessing,
                isSubmitted = isSubmitted,
                bankName = bankName,
                partnerBankName = model.selectedPartnerBank?.bankName.orEmpty(),
                onBankClick = onBankClick,
                onPartnerClick = { model.onSelectPartnerBankClick() },
                onSubmit = { model.onSubmitClick() }
            )
        }
    }
}
