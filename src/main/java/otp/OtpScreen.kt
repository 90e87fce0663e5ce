/*
 * Draws the OTP verification screen and reports navigation through a single callback. OtpScreen
 * collects the repository's UI state, navigates when a verified credentials result arrives, and
 * wraps OtpFormContent in the loading and error layout. OtpFormContent keeps the entered code and
 * shows either a resend link or the masked number, depending on resendEnabled. Its clicks go to
 * ResendOtpAction and VerifyOtpAction, which run repository calls in the view model's scope; the
 * results come back through the same uiState flow.
 */
package otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.login.otp.OtpViewModel
import com.renreren.model.UserCredentialsData
import com.renreren.shared.result.UiModel
import app.ui.UiModelContent as UiStateLayout
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.util.updateLoadingState
import app.widget.OtpPinField as OtpTextField
import androidx.compose.foundation.layout.PaddingValues
import app.widget.Button as PrimaryButton
import app.widget.TopAppBar

/**
 * The back arrow and a successful verification are the only places here that call onNavigation.
 */
@Composable
fun OtpScreen(model: OtpViewModel = viewModel(), onNavigation: (OtpNavigationEvent) -> Unit) {
    // remember keyed on onNavigation builds a new NavigateBackAction only when the callback itself
    // changes, so the top bar receives the same instance across recompositions.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_verify_otp),
                onNavBack = remember(onNavigation) { NavigateBackAction(onNavigation) },
            )
        },
    ) { padding ->
        val uiState by rememberFlowWithLifecycle(model.repository.uiState)
            .collectAsState(initial = UiModel<Any?>(loading = false))
        // Navigate once a successful verification result arrives, consuming the success flag
        if (uiState.isSuccessEnabled) {
            // Only a UserCredentialsData payload triggers navigation; any other data leaves the
            // flag set and the screen stays put.
            val data = uiState.data
            if (data is UserCredentialsData) {
                // The flag is cleared before the callback, so a later recomposition over the same
                // state object does not send Verified again.
                uiState.isSuccessEnabled = false
                onNavigation(OtpNavigationEvent.Verified(data.allowNewPin))
            }
        }
        // Plain remember, not saveable: this resets when the composition is recreated. updateLoadingState
        // and PrimaryButton share this state.
        val otpValidState: MutableState<Boolean> = remember { mutableStateOf(false) }
        updateLoadingState(uiState, otpValidState)
        // Until the flow emits, uiState is the collectAsState initial value with loading = false.
        UiStateLayout(
            modifier = Modifier.padding(padding),
            uiModel = uiState,
            handleError = true,
            isLoading = uiState.loading,
        ) {
            OtpFormContent(otpValidState, model)
        }
    }
}

/**
 * The repository is reached for writes only through the action objects; which hint shows follows
 * resendEnabled.
 */
@Composable
fun OtpFormContent(otpValidState: MutableState<Boolean>, model: OtpViewModel) {
    Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
        // rememberSaveable calls OtpStateFactory only when there is no saved value. This
        // composable, ResendOtpAction and VerifyOtpAction all share the resulting field.
        val otpState = rememberSaveable(init = OtpStateFactory)
        VerticalSpacer(dimensionResource(R.dimen.margin_double_extra_large))
        Text(
            stringResource(R.string.otp_has_been_sent_to_you_on_your_mobile_number_please_enter_it_below),
            style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
        // The 6 passed here matches the length check that enables the verify button.
        OtpTextField(
            6,
            otpState,
            PaddingValues(
                start = dimensionResource(R.dimen.icon_size_extra_large),
                end = dimensionResource(R.dimen.icon_size_extra_large),
            ),
        )
        // observeAsState yields null until each LiveData has a value.
        val maskedMobile by model.repository.maskedMobile.observeAsState()
        val resendEnabled by model.repository.resendEnabled.observeAsState()
        // resendEnabled is a nullable Boolean: true shows this resend row, false shows the masked
        // number below, and null (no value yet) shows neither.
        if (resendEnabled == true) {
            VerticalSpacer()
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = dimensionResource(R.dimen.icon_size_extra_large)),
            ) {
                Text(
                    stringResource(R.string.if_you_didn_t_receive_a_code_resend),
                    style = MaterialTheme.typography.subtitle2,
                )
                // Tapping Resend clears the typed code, which also disables verify until six
                // digits are entered again.
                Text(
                    " " + stringResource(R.string.text_resend),
                    modifier = Modifier.clickable(onClick = ResendOtpAction(otpState, model)),
                    style = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.primary),
                )
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
        if (resendEnabled == false) {
            val value = maskedMobile
            if (value != null) {
                Text(value, modifier = Modifier.align(Alignment.CenterHorizontally))
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
        // Verification is only possible once all six digits are entered
        val isOtpComplete = otpState.getText().length == 6
        // enabled depends only on the typed length, while buttonState is the otpValidState passed
        // to updateLoadingState above.
        PrimaryButton(
            Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_regular)),
            stringResource(R.string.text_verify_otp),
            enabled = isOtpComplete,
            buttonState = otpValidState,
            onClick = VerifyOtpAction(model, otpState),
        )
    }
}
