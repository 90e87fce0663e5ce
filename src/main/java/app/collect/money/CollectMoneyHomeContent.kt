package app.collect.money

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.collect.money.CollectMoneyHomeViewModel
import com.renreren.mahaepay_aeps.ui.home.MENU_TYPE
import com.renreren.shared.result.UiModel

/**
 * The collect-money screen of CollectMoneyHomeFragment: back sends [DashboardState.DashboardEmpty];
 * a QR type's order ends in [DashboardState.DashBoard] (type, QR text) for the fragment to show.
 */
@Composable
fun CollectMoneyHomeScreen(
    model: CollectMoneyHomeViewModel = viewModel(),
    onResult: (DashboardState) -> Unit,
) {
    val uiModel by model.uiState.collectAsState()
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_select_prefix, stringResource(R.string.text_payment_type)),
            onBack = remember(onResult) { DashboardStateDispatcher(onResult) }::invoke)
    }) { padding ->
        Column(Modifier.padding(padding)) {
            CollectMoneyScreen(model, uiModel) { type, data -> onResult(DashboardState.DashBoard(type, data)) }()
        }
    }
}

/**
 * The form ([CollectMoneyContent]) and its events: a picked payment type shows the UPI ID field for
 * a UPI collect request; Next starts the order once the amount is valid, else shows the amount's
 * error. A QR type's order ends in [onResult] (type, QR text); another's message shows below.
 */
@Composable
fun CollectMoneyHomeContent(model: CollectMoneyHomeViewModel, uiModel: UiModel<Any>, onResult: (String, String) -> Unit) {
    val paymentTypes = remember { model.getMenuItems(MENU_TYPE.COLLECT_MONEY) }.collectAsState(emptyList())
    val label = model.paymentType.observeAsState("")
    val amountState = remember { InitialAmountState() }
    val mobileNumberState = remember { CollectDefaultsProvider()() }
    val emailState = remember { DefaultEmailState() }
    val upiIdState = remember { DefaultTimeoutProvider()() }
    val flags = remember { List(6) { DefaultFlagProvider()() } }
    val (amountHasLostFocus, mobileNumberHasLostFocus, emailHasLostFocus, showUpiId, upiIdHasLostFocus) = flags
    val nextLoading = flags[5]
    LaunchedEffect(model) {
        model.event.collect { event ->
            when (event) {
                is HomeEvent.PaymentTypeSelect -> showUpiId.value = event.paymentType == "UPI"
                is HomeEvent.ProceedEvent -> if (amountState.value.isValid()) model.initiateTxn()
                    else amountState.value.apply { onFocusLost(); showErrorIfLostFocus() }
            }
        }
    }
    LaunchedEffect(uiModel) {
        nextLoading.value = uiModel.loading
        val data = uiModel.data
        if (uiModel.isSuccessEnabled && data is String && label.value in listOf("UPIQR", "BTQR")) {
            uiModel.isSuccessEnabled = false
            onResult(label.value, data)
        }
    }
    Column(Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
        (uiModel.error ?: uiModel.data as? String)?.takeIf { uiModel.isErrorEnabled || uiModel.isSuccessEnabled }?.let {
            Text(it, color = if (uiModel.isErrorEnabled) MaterialTheme.colors.error else MaterialTheme.colors.primary)
        }
        LazyColumn(
            Modifier.fillMaxWidth().nestedScroll(remember { ZeroSpacingMeasurer() }),
            content = CollectMoneyContent(paymentTypes, label, model, amountState, amountHasLostFocus,
                mobileNumberState, mobileNumberHasLostFocus, emailState, emailHasLostFocus, showUpiId, upiIdState,
                upiIdHasLostFocus, nextLoading)
        )
    }
}
