package otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.taltazo.otp.onClick
import app.taltazo.otp.resendOtp
import app.taltazo.ui.TaltazoEvent
import app.ui.Spacer
import app.widget.Button
import app.widget.OtpPinField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.mahaepay_aeps.ui.taltazo.otp.TaltazoOtpViewModel
import kotlinx.coroutines.launch

/**
 * The customer's OTP step of the FASTag issue (readable form of the screen the fragment names):
 * the code texted to the customer, a countdown until it may be sent again, Verify OTP hands the
 * verified request on as PersonalInformationEvent; back is TaltazoEvent.Empty.
 */
@Composable
fun OtpPinScreen(model: TaltazoOtpViewModel, onEvent: (TaltazoEvent) -> Unit) {
    val uiState by model.uiState.collectAsState()
    val countdown by model.errorMessage.observeAsState()
    val canResend by model.isOtpValid.observeAsState()
    val scope = rememberCoroutineScope()
    val otpState = rememberSaveable(init = OtpStateFactory)
    val loading = remember { androidx.compose.runtime.mutableStateOf(false) }
    loading.value = uiState.loading
    val verified = uiState.data as? TaltazoDataPayload
    LaunchedEffect(verified) {
        if (verified != null && uiState.isSuccessEnabled) {
            uiState.isSuccessEnabled = false
            onEvent(TaltazoEvent.PersonalInformationEvent(verified))
        }
    }
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_verify_otp), onBack = { onEvent(TaltazoEvent.Empty) })
    }) { padding ->
        Column(Modifier.padding(padding).padding(dimensionResource(R.dimen.margin_medium))) {
            Spacer(dimensionResource(R.dimen.margin_double_extra_large))
            Text(
                stringResource(R.string.otp_has_been_sent_to_you_on_your_mobile_number_please_enter_it_below),
                style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
            )
            Spacer(dimensionResource(R.dimen.margin_extra_large))
            OtpPinField(
                6, otpState,
                PaddingValues(
                    start = dimensionResource(R.dimen.icon_size_extra_large),
                    end = dimensionResource(R.dimen.icon_size_extra_large),
                ),
            )
            if (uiState.isErrorEnabled) {
                Text(uiState.error.orEmpty(), color = MaterialTheme.colors.error,
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)))
            }
            if (canResend == true) {
                Row(Modifier.align(Alignment.End).padding(end = dimensionResource(R.dimen.icon_size_extra_large))) {
                    Text(stringResource(R.string.if_you_didn_t_receive_a_code_resend), style = MaterialTheme.typography.subtitle2)
                    Text(
                        " " + stringResource(R.string.text_resend),
                        style = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.primary),
                        modifier = Modifier.clickable {
                            otpState.setText("")
                            scope.launch { model.resendOtp() }
                        },
                    )
                }
            } else {
                countdown?.let { Text(it, modifier = Modifier.align(Alignment.CenterHorizontally)) }
            }
            Spacer(dimensionResource(R.dimen.margin_extra_large))
            Button(
                Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_regular)),
                stringResource(R.string.text_verify_otp),
                enabled = otpState.getText().length == 6,
                loading = loading,
                onClick = { scope.launch { model.onClick(otpState.getText()) } },
            )
        }
    }
}
