/*
 * Shows an OTP verification screen and turns the view model's results into navigation events or
 * toasts. OtpScreen collects the viewModel's uiState flow with lifecycle awareness. When the
 * success flag is set, it branches on otpAction and otpType to send a typed OtpUiEvent to
 * onNavigation. OtpContent holds the entered code, shows a countdown or a resend link based on the
 * timer LiveData, and enables verification once six characters are typed. The screen and the
 * verify button share one loading flag, which updateLoadingState writes.
 */
package app.otp.coroutine

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtLoginVerifyOtpResultUiModel
import com.renreren.mahaepay_aeps.ui.model.gold.GoldOtpUserStatus
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.shared.result.UiModel
import app.ui.FormField as OtpFieldState
import app.ui.UiModelContent
import app.ui.Spacer as VerticalSpacer
import app.ui.collectState
import app.ui.noRippleClickable
import app.ui.rememberFlowWithLifecycle as rememberLifecycleFlow
import app.ui.AppUiUtils
import androidx.compose.runtime.livedata.observeAsState
import app.util.updateLoadingState
import app.widget.Button as AppButton
import app.widget.TopAppBar as AppTopBar
import app.widget.OtpPinField

/**
 * Back presses are reported as OtpUiEvent.Idle instead of being handled here, so the caller
 * decides where back leads.
 */
@Composable
fun OtpScreen(
    viewModel: OtpViewModel = viewModel(),
    onNavigation: (OtpUiEvent) -> Unit
) {
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.text_verify_otp),
                onBackClick = { onNavigation(OtpUiEvent.Idle) }
            )
        }
    ) { paddingValues ->
        val uiState by rememberLifecycleFlow(viewModel.uiState)
            .collectAsState(initial = UiModel<Any>(loading = false))

        // Each result is handled once, then the flag is cleared
        if (uiState.isSuccessEnabled) {
            // This is reset on the same uiState object before any event goes out, so a later
            // recomposition reading that object skips the whole block.
            uiState.isSuccessEnabled = false
            // Only "VERIFY" and "RESEND" are handled; any other otpAction just consumes the
            // result.
            when (viewModel.otpAction) {
                "VERIFY" -> when (viewModel.otpType) {
                    // For these types, uiState.data (or the success message) must be a String. Any other type makes the
                    // cast throw.
                    14, 15, 17, 4, 18, 19, 20, 21, 22, 13 -> {
                        onNavigation(OtpUiEvent.CommonOtpSuccess((uiState.data ?: uiState.successMessage) as String))
                    }
                    // Type 9 navigates only when data is a GoldOtpUserStatus; any other payload is
                    // dropped, because the flag was already cleared.
                    9 -> {
                        if (uiState.data is GoldOtpUserStatus) {
                            onNavigation(OtpUiEvent.GoldOtpSuccess(uiState.data as GoldOtpUserStatus))
                        }
                    }
                    // Type 16 works the same way with DmtLoginVerifyOtpResultUiModel; otp types
                    // outside these lists also produce no event.
                    16 -> {
                        if (uiState.data is DmtLoginVerifyOtpResultUiModel) {
                            onNavigation(OtpUiEvent.DmtLoginOtpSuccess(uiState.data as DmtLoginVerifyOtpResultUiModel))
                        }
                    }
                }
                "RESEND" -> AppUiUtils.showToast(LocalContext.current, (uiState.data ?: uiState.successMessage).toString())
            }
        }

        // This is remembered so it survives recomposition; updateLoadingState copies the uiState
        // loading into it, and the verify button reads it.
        val loadingState = remember { mutableStateOf(false) }
        updateLoadingState(uiState, loadingState)

        UiModelContent(
            modifier = Modifier.padding(paddingValues),
            uiModel = uiState,
            showProgress = true,
            loading = uiState.loading,
            handleError = true, // a refused code (wrong or expired OTP) shows as a toast
            content = {
                OtpContent(
                    loadingState = loadingState,
                    viewModel = viewModel
                )
            }
        )
    }
}

@Composable
fun OtpContent(
    loadingState: MutableState<Boolean>,
    viewModel: OtpViewModel,
) {
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
    ) {
        // Both ResendOtpAction and VerifyOtpAction read the entered digits from this state.
        val otpState = rememberSaveable { OtpFieldState() }

        VerticalSpacer(dimensionResource(R.dimen.margin_double_extra_large))
        Text(
            text = stringResource(R.string.otp_has_been_sent_to_you_on_your_mobile_number_please_enter_it_below),
            style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))

        // The cell count 6 must match the length check below that enables the verify button.
        OtpPinField(
            6,
            otpState,
            PaddingValues(
                start = dimensionResource(R.dimen.icon_size_extra_large),
                end = dimensionResource(R.dimen.icon_size_extra_large)
            )
        )

        // observeAsState starts from the LiveData's current value, which can be null; a null
        // timerFinished matches neither branch below, so neither the link nor the countdown shows.
        val timerText by viewModel.timerText.observeAsState()
        val timerFinished by viewModel.timerFinished.observeAsState()

        if (timerFinished == true) {
            VerticalSpacer()
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = dimensionResource(R.dimen.icon_size_extra_large))
            ) {
                Text(
                    text = stringResource(R.string.if_you_didn_t_receive_a_code_resend),
                    style = MaterialTheme.typography.subtitle2,
                )
                Text(
                    text = " " + stringResource(R.string.text_resend),
                    modifier = Modifier.noRippleClickable {
                        // ResendOtpAction(...) builds an action, and the trailing () runs it right
                        // away on each tap.
                        ResendOtpAction(otpState, viewModel)()
                    },
                    style = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.primary),
                )
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))

        if (timerFinished == false) {
            timerText?.let {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))

        // For example, 5 characters keep the button disabled, and exactly 6 enable it.
        val isComplete = otpState.text.length == 6

        AppButton(
            Modifier
                .fillMaxWidth(1.0f)
                .padding(dimensionResource(R.dimen.margin_regular)),
            stringResource(R.string.text_verify_otp),
            enabled = isComplete,
            loading = loadingState,
            onClick = {
                VerifyOtpAction(viewModel, otpState)()
            },
        )
    }
}
