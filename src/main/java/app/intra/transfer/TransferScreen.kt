package app.intra.transfer

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewModelScope
import app.ui.Spacer
import app.widget.Button
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import theme.cardGradientColors

/**
 * The wallet-to-wallet transfer form (readable form of the decompiled IntraTransferScreen /
 * TransferForm pieces): the wallet balance, the other merchant's mobile number (Proceed looks the
 * merchant up), then the amount with its charges; Proceed sends the OTP (verification type OTP)
 * or hands the transfer to the PIN step, and a confirmed step ends with
 * [IntraTransferEvent.Confirm].
 */
@Composable
fun TransferScreen(viewModel: IntraTransferViewModel, onNavigateToOtpPage: (IntraTransferEvent) -> Unit) {
    val context = LocalContext.current
    val title by viewModel.screenTitle.collectAsState()
    val balance by viewModel.submitState.collectAsState()
    val merchant by viewModel.merchantDetailsState.collectAsState()
    val charges by viewModel.chargesState.collectAsState()
    val progress by viewModel.progressState.collectAsState()
    val limitError by viewModel.limitErrorMessage.collectAsState()
    val amountHint by viewModel.amountHint.collectAsState()
    val mobile = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val chargesState = viewModel.chargesState.collectAsState()
    val onStep = { code: Int -> if (code == Activity.RESULT_OK) onNavigateToOtpPage(IntraTransferEvent.Confirm) }
    val otpLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onStep(it.resultCode) }
    val pinLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onStep(it.resultCode) }
    LaunchedEffect(viewModel) {
        // The sender: the payloads' source is the signed-in agent's own mobile number.
        viewModel.phoneNumber.postValue(viewModel.preferenceStorage.mobileNumber.first())
        IntraTransferScreenEffect(viewModel, context, otpLauncher, pinLauncher, chargesState)
    }
    val merchantLoaded = merchant.isSuccessEnabled && merchant.data != null

    Scaffold(topBar = { TopAppBar(title = title, onBack = { onNavigateToOtpPage(IntraTransferEvent.Cancel) }) }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(dimensionResource(R.dimen.margin_medium))) {
            run {
                WithdrawalBalanceCard(Brush.linearGradient(cardGradientColors), Color.White, balance.data ?: "")
                Spacer()
                OutlinedTextField(mobile.value, { mobile.value = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.text_mobile_number)) }, singleLine = true,
                    enabled = !merchantLoaded, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
            }
            merchant.data?.takeIf { merchantLoaded }?.let { details ->
                run {
                    Spacer()
                    Text(details.name, style = MaterialTheme.typography.subtitle1)
                    Text(details.mobile + ", " + details.city, style = MaterialTheme.typography.caption)
                    Spacer()
                    OutlinedTextField(amount.value, {
                        amount.value = it
                        viewModel.getAmountState().setText(it)
                        if (viewModel.getAmountState().isValid()) viewModel.getCharges(it)
                    }, Modifier.fillMaxWidth(), label = { Text(stringResource(amountHint)) }, singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                    charges.data?.takeIf { charges.isSuccessEnabled }?.let {
                        Text(stringResource(R.string.text_transaction_charges) + ": " + it.transactionCharges)
                        Text(stringResource(R.string.text_total_amount) + ": " + it.totalAmount)
                    }
                }
            }
            run {
                (progress.error ?: limitError.takeIf { it.isNotEmpty() })?.let {
                    Text(it, color = MaterialTheme.colors.error)
                }
                Spacer()
                Button(
                    text = stringResource(R.string.text_proceed),
                    loading = remember { mutableStateOf(false) }.also { it.value = progress.loading },
                    onClick = {
                        val data = charges.data
                        if (!merchantLoaded) {
                            viewModel.getMerchantDetails(mobile.value)
                        } else if (viewModel.getAmountState().isValid() && charges.isSuccessEnabled && data != null) {
                            viewModel.viewModelScope.launch {
                                if (data.verificationType == "OTP") SendOtpCoroutine(viewModel).invoke()
                                else PinPayloadCoroutine(viewModel, data).invoke()
                            }
                        }
                    },
                )
            }
        }
    }
}
