/*
 * Renders the cash-withdrawal-limit screen: a bottom-sheet scaffold whose sheet lists payment
 * modes or bank accounts, and whose body shows a balance card, the selected mode, a confirm button
 * and error messages. WithdrawalLimitScreen collects the view model's ui and charge flows, the
 * account name and the sheet state, then hands them to WithdrawalContentLambda, which renders
 * WithdrawalContent. WithdrawalContent watches the ui model for a one-shot success flag and starts
 * either the PIN or the OTP activity. A RESULT_OK from either calls model.submitWithdrawal, and
 * any other result raises an error dialog. Alert events from the view model are routed through
 * AlertHandler together with the bank-not-selected dialog state.
 */
package app.cash.withdrawal

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.DropDownType
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.model.CWAccountDetailsRes
import com.renreren.model.PaymentModesVal
import com.renreren.shared.result.UiModel
import common.AlertHandler
import common.SelectionState
import app.ui.rememberFlowWithLifecycle
import app.widget.AlertDialog as MessageDialog
import cashin.deposit.TopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import request.TransactionRequest
import sheet.BottomSheet
import theme.cardContentColor
import theme.cardGradientColors
import app.interceptor.StringUtils.formatAmount

/**
 * Draws a gradient card with a label and a formatted amount on the left and a history button on
 * the right. The amount text is always white at 16 sp and does not use textColor.
 */
@Composable
fun BalanceCard(
    balance: String,
    backgroundBrush: Brush = Brush.linearGradient(cardGradientColors),
    textColor: Color = cardContentColor,
    onHistoryClick: () -> Unit
) {
    Card(
        elevation = dimensionResource(id = R.dimen.elevation_regular)
    ) {
        // background comes before padding in the modifier chain, so the rounded gradient also
        // fills the padded area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.card_height_small))
                .background(
                    backgroundBrush,
                    RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium))
                )
                .padding(dimensionResource(id = R.dimen.margin_regular)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_regular))
            ) {
                Text(
                    text = stringResource(R.string.text_withdrawal_balance),
                    color = textColor.copy(alpha = 0.8f),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.caption
                )

                // balance is passed through formatAmount before display, and the screen passes the
                // account name string here.
                Text(
                    text = formatAmount(balance),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal,
                        textAlign = TextAlign.Start
                    )
                )
            }

            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_regular)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Button(
                    onClick = { onHistoryClick() },
                    modifier = Modifier.wrapContentSize(),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_medium)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    Text(text = stringResource(R.string.text_transaction_history))
                }
            }
        }
    }
}

/**
 * Creates two coroutine scopes: scope is used for the launchSheet calls from both the sheet and
 * the content, while contentScope runs the delayed selection callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WithdrawalLimitScreen(
    model: CashWithdrawalLimitViewModel = viewModel(),
    onNavigationEvent: (Navigator.NavigationCommand) -> Unit
) {
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    )
    val scope = rememberCoroutineScope()
    // Both flows start from UiModel(loading = false), so the first frame shows no loader until the
    // view model emits.
    val uiState = rememberFlowWithLifecycle(model.uiState)
        .collectAsState(initial = UiModel(loading = false))
    val uiStateCharge = rememberFlowWithLifecycle(model.chargeState)
        .collectAsState(initial = UiModel(loading = false))
    // FalseStateInitializer serves as the init lambda, so the dialog flag starts false and, being
    // saveable, is restored after activity recreation. It reaches the content as isSuccessDialog.
    val showAlert = rememberSaveable(init = FalseStateInitializer)
    val accountName = model.accountName.observeAsState()
    val listState = rememberLazyListState()
    val contentScope = rememberCoroutineScope()

    BottomSheetScaffold(
        sheetContent = {
            BackHandler(enabled = scaffoldState.bottomSheetState.isExpanded) {
                // Back presses are intercepted only while the sheet is expanded; otherwise back
                // goes to the usual handler.
                launchSheet(scope, scaffoldState)
            }
            DropDownSelector(
                model = model,
                onPaymentModeSelected = {
                    model.selectPaymentMode(it)
                },
                onAccountSelected = {
                    model.selectAccount(it)
                },
                onOtpReceived = {
                    showAlert.value = false
                    model.selectBank(it)
                },
                onDismiss = {
                    launchSheet(scope, scaffoldState)
                }
            )
        },
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(
                title = stringResource(R.string.text_withdrawal_limit),
                showBackArrow = true,
                onClickArrow = {
                    onNavigationEvent(
                        Navigator.NavigationCommand.NAVIGATE
                    )
                }
            )
        },
        sheetPeekHeight = 0.dp,
    ) {
        // A new WithdrawalContentLambda is built on each recomposition of the body and invoked
        // with the scaffold padding. scope is handed over as scope2, so every launchSheet call in
        // the content shares the sheet's scope.
        WithdrawalContentLambda(
            state = uiState,
            uiStateCharge = uiStateCharge,
            isSuccessDialog = showAlert,
            model = model,
            accountName = accountName,
            listState = listState,
            scope = contentScope,
            scope2 = scope,
            scaffoldState = scaffoldState,
            onNavigationEvent = onNavigationEvent
        ).invoke(it)
    }
}

/**
 * Shows one account row. Tapping the bank name reports the account through onAccountSelect, and
 * tapping the select-bank label reports it through onBankSelected. A null bankName shows as empty
 * text.
 */
@Composable
fun AccountDetails(
    res: CWAccountDetailsRes,
    onAccountSelect: (CWAccountDetailsRes) -> Unit,
    onBankSelected: (CWAccountDetailsRes) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The name is pinned to the top-start and the label to the top-end of the same row.
            val (name, select) = createRefs()
            Text(
                text = res.bankName ?: "",
                style = MaterialTheme.typography.body2,
                modifier = Modifier
                    .constrainAs(name) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .clickable { onAccountSelect(res) }
            )
            Text(
                text = stringResource(id = R.string.text_select_bank),
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .constrainAs(select) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .clickable { onBankSelected(res) }
            )
        }
    }
    // The Divider is emitted after the Column, so it lands in the caller's layout below the row.
    Divider()
}

/**
 * Fills the bottom sheet according to model.dropDownType: payment modes for PAYMENT_MODE, accounts
 * for BANK, and an empty title and body for null or any other value.
 */
@Composable
fun DropDownSelector(
    model: CashWithdrawalLimitViewModel,
    onPaymentModeSelected: (PaymentModesVal) -> Unit,
    onAccountSelected: (CWAccountDetailsRes) -> Unit,
    onOtpReceived: (CWAccountDetailsRes) -> Unit,
    onDismiss: () -> Unit
) {
    val dropDownType = model.dropDownType.observeAsState()
    val title = when (dropDownType.value) {
        DropDownType.PAYMENT_MODE -> stringResource(id = R.string.text_withdrawal_type)
        DropDownType.BANK -> stringResource(id = R.string.text_bank)
        else -> ""
    }
    BottomSheet(
        title = title,
        hideDrag = false,
        onDismiss = { onDismiss() },
    ) {
        when (dropDownType.value) {
            DropDownType.PAYMENT_MODE -> {
                model.paymentModes.forEach {
                    PaymentModeItem(
                        value = it,
                        onSelect = onPaymentModeSelected
                    )
                }
            }

            // In the bank list, a tap on the name goes to onAccountSelected, while the select-bank
            // label goes to onOtpReceived, which the screen uses to clear the dialog flag and call
            // model.selectBank.
            DropDownType.BANK -> {
                model.accounts.forEach {
                    AccountDetails(
                        res = it,
                        onAccountSelect = onAccountSelected,
                        onBankSelected = onOtpReceived
                    )
                }
            }

            else -> {}
        }
    }
}

@Composable
fun PaymentModeItem(
    value: PaymentModesVal,
    onSelect: (PaymentModesVal) -> Unit,
) {
    // clickable precedes padding, so the vertical padding is part of the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onSelect(value)
            }
            .padding(
                top = dimensionResource(id = R.dimen.margin_medium),
                bottom = dimensionResource(id = R.dimen.margin_medium)
            )
    ) {
        Text(
            text = value.displayMode(),
            style = MaterialTheme.typography.body2
        )
    }
    Divider()
}

/**
 * Renders the scrollable body and reacts to the ui model. It consumes the success flag to start
 * PIN or OTP verification, shows string results as an error card, and routes alert events to
 * alertHandler.
 */
@Composable
fun WithdrawalContent(
    uiState: UiModel<*>,
    model: CashWithdrawalLimitViewModel,
    alertHandler: AlertHandler,
    accountName: String,
    isSuccessDialog: MutableState<Boolean>,
    showAccountDetails: MutableState<Boolean>,
    selectionState: SelectionState,
    listState: LazyListState,
    onEvent: (String, String) -> Unit,
    onAccountSelected: () -> Unit,
    onSelect: () -> Unit,
    onClose: () -> Unit,
    onNavigate: (Navigator.NavigationCommand) -> Unit
) {
    val isLoading = remember {
        mutableStateOf(false)
    }
    // isLoading is overwritten on every composition, so it always mirrors uiState.buttonLoader
    // rather than keeping its own value.
    isLoading.value = uiState.buttonLoader
    val onSuccess = model.isSuccess.observeAsState(false)
    // Holds -1 until the model reports a selection, and the selection text stays disabled until
    // the index is 0 or more.
    val selectedIndex = model.selectedIndex.observeAsState(-1)
    // Saveable, so a shown error message survives recreation; an empty string means no error card
    // is shown.
    val errorMessage = rememberSaveable { mutableStateOf("") }
    val isDialogError = remember { mutableStateOf(Pair(false, "")) }
    val showBankError = remember { mutableStateOf(false) }
    val dropDownState = remember { SelectionState() }
    // The "STD" mode is shown to the user as a transfer to the distributor
    dropDownState.selectedText =
        if (selectionState.selectedText == "STD") "Transfer to Distributor" else selectionState.selectedText

    // Both launchers handle results the same way: RESULT_OK submits the withdrawal, and any other
    // code opens the error dialog with an empty message.
    val launcherActivityPin = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                model.submitWithdrawal()
            } else {
                isDialogError.value = Pair(true, "")
            }
        }
    )

    val launcherActivityOtp = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                model.submitWithdrawal()
            } else {
                isDialogError.value = Pair(true, "")
            }
        }
    )

    val context = LocalContext.current
    // isSuccessEnabled is cleared in place before acting, so the same ui model does not start an
    // activity again on the next recomposition.
    if (uiState.isSuccessEnabled) {
        uiState.isSuccessEnabled = false
        val cd = uiState.data
        // A TransactionRequest result goes to VerifyPINActivity with TYPE 17. A String equal to
        // "2002" opens OtpActivity with model.transactionRequest and TYPE 15. Any other String
        // becomes the error message, and other data types only clear the flag.
        if (cd is TransactionRequest) {
            val intent = Intent(context, VerifyPINActivity::class.java)
            intent.putExtras(bundleOf("DATA" to uiState.data, "TYPE" to 17))
            launcherActivityPin.launch(intent)
        } else if (cd is String) {
            if (uiState.data == "2002") {
                val intent = Intent(context, OtpActivity::class.java)
                intent.putExtras(bundleOf("DATA" to model.transactionRequest, "TYPE" to 15))
                launcherActivityOtp.launch(intent)
            } else {
                errorMessage.value = uiState.data as String
            }
        }
    }

    val alertEvents = rememberFlowWithLifecycle(model.alertEvent)
    // Keyed on the flow, so collection restarts only when a different flow instance is returned.
    // Each event first hides the success dialog and the account details, then is passed to
    // alertHandler along with showBankError, onClose and onNavigate.
    LaunchedEffect(alertEvents) {
        alertEvents.collect { event ->
            isSuccessDialog.value = false
            showAccountDetails.value = false
            alertHandler.onAlert(event, showBankError, onClose, onNavigate)
        }
    }

    Box {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(id = R.dimen.margin_medium))
        ) {
            item {
                // The account name is passed as the balance, and the history button calls
                // onAccountSelected.
                BalanceCard(
                    balance = accountName,
                    onHistoryClick = onAccountSelected
                )
            }
            item {
                Text(
                    text = dropDownState.selectedText,
                    style = MaterialTheme.typography.body2,
                    modifier = Modifier.clickable(enabled = !isLoading.value && selectedIndex.value >= 0) {
                        onSelect()
                    }
                )
            }
            // The confirm button exists only while model.isSuccess is true. It sends the account
            // name and the displayed selection to onEvent, which the content lambda forwards to
            // model.onFieldChange.
            if (onSuccess.value) {
                item {
                    Button(onClick = { onEvent(accountName, dropDownState.selectedText) }) {
                        Text(text = stringResource(R.string.button_confirm))
                    }
                }
            }
            if (errorMessage.value.isNotEmpty()) {
                item {
                    IconMessage(message = errorMessage.value, icon = R.drawable.ic_failure)
                }
            }
        }

        // The dialogs are drawn in the Box after the list, so they sit over it, and dismissing a
        // dialog resets its state.
        if (isDialogError.value.first) {
            MessageDialog(
                message = isDialogError.value.second,
                onDismiss = {
                    isDialogError.value = Pair(false, "")
                }
            )
        }

        if (showBankError.value) {
            MessageDialog(
                message = stringResource(R.string.error_bank_not_selected),
                onDismiss = {
                    showBankError.value = false
                }
            )
        }
    }
}

/**
 * Shows an icon tinted with cardContentColor above a message, on a horizontal card gradient that
 * uses TileMode.Decal. The icon has no content description.
 */
@Composable
fun IconMessage(
    message: String,
    icon: Int
) {
    Column(
        modifier = Modifier
            .background(
                Brush.horizontalGradient(
                    colors = cardGradientColors,
                    tileMode = TileMode.Decal
                )
            )
            .padding(dimensionResource(id = R.dimen.margin_regular)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_small)),
            colorFilter = ColorFilter.tint(cardContentColor)
        )
        Text(
            text = message,
            color = cardContentColor,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
