package app.cash.withdrawal

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.interceptor.StringUtils.formatAmount
import app.interceptor.StringUtils.parseFloatSafe
import app.widget.TopAppBar
import cashwithdrawal.CashWithdrawalPayload
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity

/**
 * Readable form of the settlement screen (the decompiled WithdrawalContent pieces of this package
 * stay out of the build): wallet balance with the history button, withdrawal type and account
 * choice, the amount within the mode's limits, then the PIN step (17, "STD") or the OTP step (15,
 * reply code "2002"); a finished step reloads the balance.
 */
@Composable
fun CashWithdrawalLimitScreen(
    model: CashWithdrawalLimitViewModel = hiltViewModel(),
    onEvent: (CashWithdrawalEvent) -> Unit
) {
    // The amount limits exist once reset() has run, and selecting the first mode needs them.
    remember(model) { model.reset() }
    val uiState by model.uiState.collectAsState()
    val addBankEnabled by model.addBankEnabled.observeAsState(false)
    var balance by rememberSaveable { mutableStateOf("") }
    var amount by rememberSaveable { mutableStateOf("") }
    var message by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val step = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            message = result.data?.extras?.get("DATA")?.toString()
            amount = ""
            model.reset()
        }
    }
    LaunchedEffect(uiState) {
        val state = uiState
        if (state.isErrorEnabled) message = state.error
        if (state.isSuccessEnabled) {
            state.isSuccessEnabled = false
            when (val data = state.data) {
                // The balance reply carries the amount as its message.
                null -> balance = state.error.orEmpty()
                is CashWithdrawalPayload -> step.launch(
                    Intent(context, VerifyPINActivity::class.java).putExtras(bundleOf("DATA" to data, "TYPE" to 17))
                )
                "2002" -> step.launch(
                    Intent(context, OtpActivity::class.java)
                        .putExtras(bundleOf("DATA" to model.transactionRequest, "TYPE" to 15))
                )
                else -> message = data.toString()
            }
        }
    }
    val margin = dimensionResource(R.dimen.margin_medium)
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_withdrawal_limit), onBack = { onEvent(CashWithdrawalEvent.BackEvent) })
    }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(margin).verticalScroll(rememberScrollState())
        ) {
            Text(stringResource(R.string.text_withdrawal_balance), style = MaterialTheme.typography.caption)
            Text(formatAmount(balance), style = MaterialTheme.typography.h6)
            TextButton(onClick = { onEvent(CashWithdrawalEvent.ShowHistoryEvent) }) {
                Text(stringResource(R.string.text_transaction_history))
            }
            Text(stringResource(R.string.text_withdrawal_type), style = MaterialTheme.typography.subtitle2)
            model.paymentModes.orEmpty().forEach { mode ->
                Choice(mode.displayMode(), model.paymentCodeState.value == mode.paymentCode) { model.selectPaymentMode(mode) }
            }
            if (model.paymentCodeState.value != "STD") {
                Text(stringResource(R.string.text_bank), style = MaterialTheme.typography.subtitle2)
                model.accounts.forEach { account ->
                    Choice(account.displayAccount() + " " + account.accountNo, model.accountNoState.value == account.accountNo) {
                        model.accountNoState.value = account.accountNo
                        model.selectAccount(account)
                    }
                }
                if (addBankEnabled) {
                    TextButton(onClick = { onEvent(CashWithdrawalEvent.AddBankEvent) }) {
                        Text(stringResource(R.string.text_add_bank))
                    }
                }
            }
            OutlinedTextField(
                value = amount,
                onValueChange = { amount = it },
                label = { Text(stringResource(R.string.text_amount)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth()
            )
            message?.let { Text(it, modifier = Modifier.padding(top = margin)) }
            Button(
                onClick = {
                    val limits = model.amountState
                    val value = amount.parseFloatSafe()
                    message = when {
                        model.paymentCodeState.value.isEmpty() -> context.getString(R.string.text_withdrawal_type)
                        model.paymentCodeState.value != "STD" && model.bankProfileId.value.isNullOrEmpty() ->
                            context.getString(R.string.error_bank_not_selected)
                        value <= 0f || value < limits.minValue || (limits.maxValue > 0f && value > limits.maxValue) ->
                            "Enter an amount between ${formatAmount(limits.minValue)} and ${formatAmount(limits.maxValue)}"
                        else -> null
                    }
                    if (message == null) model.makeVerifyAPI(amount)
                },
                enabled = !uiState.loading,
                modifier = Modifier.fillMaxWidth().padding(top = margin)
            ) {
                Text(stringResource(R.string.button_confirm))
            }
        }
    }
}

@Composable
private fun Choice(label: String, selected: Boolean, onSelect: () -> Unit) {
    androidx.compose.foundation.layout.Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect)
    ) {
        RadioButton(selected = selected, onClick = onSelect)
        Text(label)
    }
}
