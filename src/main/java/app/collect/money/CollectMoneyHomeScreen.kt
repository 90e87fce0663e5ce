package app.collect.money

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.interceptor.StringUtils
import app.ui.NumberInputField
import app.ui.Spacer
import app.widget.Button
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.collect.money.CollectMoneyHomeViewModel
import com.renreren.mahaepay_aeps.ui.home.MENU_TYPE

/**
 * The collect-money form (readable form of the decompiled CollectMoneyContent): the payment types
 * of the home menu (UPI, UPI QR, Bharat QR, card/others), amount, customer mobile and e-mail, the
 * customer's UPI ID for a UPI collect request, and Next. A QR type's order ends in
 * [DashboardState.DashBoard] (type, QR text) for the fragment to show; back sends
 * [DashboardState.DashboardEmpty].
 */
@Composable
fun CollectMoneyHomeScreen(
    model: CollectMoneyHomeViewModel = viewModel(),
    onResult: (DashboardState) -> Unit,
) {
    val paymentTypes by remember { model.getMenuItems(MENU_TYPE.COLLECT_MONEY) }.collectAsState(emptyList())
    val selected by model.paymentType.observeAsState("")
    val amount by model.amount.observeAsState("")
    val mobile by model.note.observeAsState("")
    val email by model.customerId.observeAsState("")
    val upiId by model.upiId.observeAsState("")
    val uiModel by model.uiState.collectAsState()
    val amountField = remember { NumberInputField(minLength = 0, minValue = 100f, decimals = 2) }
    val amountError = remember { mutableStateOf(false) }

    LaunchedEffect(model) {
        model.event.collect { event ->
            if (event is HomeEvent.ProceedEvent) {
                amountField.text = amount.orEmpty()
                amountError.value = !amountField.isValid()
                if (!amountError.value) model.initiateTxn()
            }
        }
    }
    LaunchedEffect(uiModel) {
        val data = uiModel.data
        if (uiModel.isSuccessEnabled && data is String && selected in listOf("UPIQR", "BTQR")) {
            uiModel.isSuccessEnabled = false
            onResult(DashboardState.DashBoard(selected.orEmpty(), data))
        }
    }

    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_select_prefix, stringResource(R.string.text_payment_type)),
            onBack = { onResult(DashboardState.DashboardEmpty) })
    }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(dimensionResource(R.dimen.margin_medium))) {
            run {
                if (paymentTypes.isEmpty()) {
                    Text(stringResource(R.string.error_no_payment_types_available), color = MaterialTheme.colors.error)
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_medium))) {
                    paymentTypes.forEach { menu ->
                        OutlinedButton(
                            onClick = { model.selectPaymentType(menu.key) },
                            border = BorderStroke(if (menu.key == selected) 2.dp else 1.dp,
                                if (menu.key == selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface),
                        ) { Text(menu.name) }
                    }
                }
                Spacer()
            }
            run {
                OutlinedTextField(amount.orEmpty(), { model.amount.value = it; amountError.value = false },
                    Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.text_amount)) },
                    isError = amountError.value, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                if (amountError.value) {
                    Text(StringUtils.getMinimumAmountMessage(), color = MaterialTheme.colors.error)
                }
                OutlinedTextField(mobile.orEmpty(), { model.note.value = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.text_customer) + " " + stringResource(R.string.text_mobile_number)) },
                    singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
                OutlinedTextField(email.orEmpty(), { model.customerId.value = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.text_customer) + " " + stringResource(R.string.text_email)) },
                    singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
                if (selected == "UPI") {
                    OutlinedTextField(upiId.orEmpty(), { model.upiId.value = it }, Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.text_upi_id)) }, singleLine = true)
                }
                Spacer()
                (uiModel.error ?: uiModel.data as? String)?.takeIf { uiModel.isErrorEnabled || uiModel.isSuccessEnabled }?.let {
                    Text(it, color = if (uiModel.isErrorEnabled) MaterialTheme.colors.error else MaterialTheme.colors.primary)
                    Spacer()
                }
                Button(
                    text = stringResource(R.string.text_next),
                    enabled = paymentTypes.isNotEmpty(),
                    loading = remember { mutableStateOf(false) }.also { it.value = uiModel.loading },
                    onClick = { StringUtils.offerSafely(model.eventChannel, HomeEvent.ProceedEvent) },
                )
            }
        }
    }
}
