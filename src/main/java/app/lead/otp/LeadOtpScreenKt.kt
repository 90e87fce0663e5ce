/*
 * Renders the OTP verification screen in Compose and reports results through onNavigation.
 * LeadOtpScreen collects the view model's uiState flow and passes each new value to
 * VerifiedAadhaarEffect, which decides whether to navigate. It wraps LeadOtpContent in
 * UiModelContent and shares one loader flag with it. LeadOtpContent keeps the typed code in a
 * FormField and shows either the resend link or an event message, depending on loadingState. The
 * verify button runs ValidateDetailsLambda with that field.
 */
package app.lead.otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.FormField
import app.ui.Spacer
import app.ui.UiModelContent
import app.ui.rememberFlowWithLifecycle
import app.util.updateLoadingState
import app.widget.Button
import app.widget.OtpPinField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.otp.LeadOtpViewModel
import com.renreren.shared.result.UiModel

@Composable
fun LeadOtpScreen(
    model: LeadOtpViewModel = viewModel(),
    onNavigation: (LeadOtpUiState) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_verify_otp),
                onBack = remember(onNavigation) { NavigateBackAction(onNavigation) }
            )
        }
    ) { padding ->
        val uiState = rememberFlowWithLifecycle(model.uiState)
            .collectAsState(UiModel<Any>(null, false))
        // The effect is keyed on the collected value, so navigation is checked again each time a
        // different UiModel is emitted.
        LaunchedEffect(uiState.value) {
            VerifiedAadhaarEffect(uiState, model, onNavigation)
        }
        // This flag is shared by UiModelContent and the verify button. updateLoadingState receives
        // the current model and this flag on every recomposition.
        val loaderState = remember { mutableStateOf(false) }
        updateLoadingState(uiState.value, loaderState)
        UiModelContent(
            modifier = Modifier.padding(padding),
            uiModel = uiState.value,
            showProgress = true,
            isLoading = loaderState.value,
        ) {
            LeadOtpContent(loaderState, model)
        }
    }
}


@Composable
fun LeadOtpContent(loaderState: MutableState<Boolean>, model: LeadOtpViewModel) {
    Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
        // Held with rememberSaveable, so the same FormField survives recompositions.
        // ResendOtpAction empties it.
        val otpState = rememberSaveable { FormField() }

        Spacer(dimensionResource(R.dimen.margin_double_extra_large))

        Text(
            text = stringResource(R.string.otp_has_been_sent_to_you_on_your_mobile_number_please_enter_it_below),
            style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center)
        )

        Spacer(dimensionResource(R.dimen.margin_extra_large))

        OtpPinField(
            maxLength = 6,
            fieldState = otpState,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.icon_size_extra_large),
                end = dimensionResource(R.dimen.icon_size_extra_large)
            ),
        )

        // Both values come from LiveData, so they are null until the first emission. While null,
        // neither the resend row nor the message is shown.
        val message by model.eventState.observeAsState()
        val isLoading by model.loadingState.observeAsState()
        if (isLoading == true) {
            Spacer()
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = dimensionResource(R.dimen.icon_size_extra_large))
            ) {
                Text(
                    text = stringResource(R.string.if_you_didn_t_receive_a_code_resend),
                    style = MaterialTheme.typography.subtitle2
                )
                val resendText = " " + stringResource(R.string.text_resend)
                Text(
                    text = resendText,
                    modifier = Modifier.clickable(onClick = ResendOtpAction(otpState, model)),
                    style = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.primary)
                )
            }
        }

        Spacer(dimensionResource(R.dimen.margin_extra_large))

        // The message appears only when loadingState is exactly false, so it never shows together
        // with the resend row.
        if (isLoading == false) {
            message?.let {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }

        Spacer(dimensionResource(R.dimen.margin_extra_large))

        // Verify stays disabled until exactly six characters are entered, which matches
        // OtpPinField's maxLength. For example, five digits give false.
        val isOtpComplete = otpState.getText().length == 6

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_regular)),
            text = stringResource(R.string.text_verify_otp),
            enabled = isOtpComplete,
            loading = loaderState,
            onClick = {
                ValidateDetailsLambda(model, otpState)()
            }
        )
    }
}
