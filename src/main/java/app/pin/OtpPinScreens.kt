/*
 * Compose screens for entering and checking a six-digit OTP in a PIN flow. VerifyPinScreen copies
 * navigation arguments onto the shared OTPPinViewModel and navigates with a NavController, while
 * PinEntryScreen draws the same UI but reports navigation through a callback. Both collect
 * model.uiState with lifecycle awareness and turn a Pair<Boolean, String> result into a confirm
 * dialog (true) or a snackbar (false). Both hand input to OtpInputContent, which reads the model's
 * LiveData for the countdown and resend state. Its verify and resend calls use the orderId,
 * securityAnswer and newPin already stored on the model, so these must be set before the user
 * taps.
 */
package app.pin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel
import com.renreren.shared.result.UiModel
import app.ui.FormField as OtpState
import app.ui.UiModelContent as UiStateHandler
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar as AppTopBar
import app.widget.AlertDialog as MessageDialog
import app.widget.OtpPinField as OtpTextField
import androidx.lifecycle.asFlow
import kotlinx.coroutines.launch
import app.widget.Button as PrimaryButton
import app.ui.collectState
import otp.OtpNavigationEvent

@Composable
fun VerifyPinScreen(model: OTPPinViewModel = hiltViewModel(), navController: NavController) {
    // The arguments are read from the current back stack entry on every composition, and any
    // missing key becomes an empty string.
    val navBackStackEntry = navController.currentBackStackEntry
    val args = navBackStackEntry?.arguments
    // These assignments run again on each recomposition. OtpInputContent's verify and resend
    // clicks read these fields, so they must be in place before those clicks.
    model.orderId = args?.getString("orderId") ?: ""
    model.newPin = args?.getString("pin") ?: ""
    model.securityAnswer = args?.getString("answer") ?: ""

    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.text_verify_otp),
                onBackClick = { navController.popBackStack() }
            )
        }
    ) { padding ->
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()
        // The screen shows UiModel(loading = false) until the model's flow emits its first value.
        val uiState by rememberFlowWithLifecycle(model.uiState)
            .collectAsState(initial = UiModel(loading = false))

        // A Boolean result leaves the PIN flow, a String result is shown as a snackbar
        val data = uiState.data
        // Passing inclusive = true pops the "verify-pin" destination itself as well as anything
        // above it.
        if (data is Boolean) {
            navController.popBackStack("verify-pin", true)
        } else if (data is String) {
            // The effect is keyed on coroutineScope, which stays the same across recompositions.
            // The snackbar therefore launches once when this branch enters composition and is not
            // relaunched for later strings while the branch stays active.
            LaunchedEffect(coroutineScope) {
                snackbarHostState.showSnackbar(uiState.data.toString())
            }
        }

        Box(modifier = Modifier.padding(padding)) {
            // A Pair result is handled only when isSuccessEnabled is set. The cast is unchecked,
            // so it assumes a Boolean first element and a String second element.
            if (uiState.isSuccessEnabled && uiState.data is Pair<*, *>) {
                val result = uiState.data as Pair<Boolean, String>
                if (result.first) {
                    // rememberSaveable keeps the dismissed state across configuration changes, so
                    // the dialog does not come back after rotation once it has been confirmed.
                    val showDialog = rememberSaveable { mutableStateOf(true) }
                    if (showDialog.value) {
                        MessageDialog(
                            message = result.second,
                            onConfirm = {
                                showDialog.value = false
                                navController.popBackStack()
                            }
                        )
                    }
                } else {
                    LaunchedEffect(coroutineScope) {
                        snackbarHostState.showSnackbar(result.second)
                    }
                }
            }
            // The remembered state is overwritten with uiState.loading on every recomposition.
            // This lets OtpInputContent and its button read one MutableState that tracks the
            // current loading flag.
            val loading = remember { mutableStateOf(uiState.loading) }
            loading.value = uiState.loading
            UiStateHandler(
                uiModel = uiState,
                content = {
                    OtpInputContent(loading = loading, model = model)
                }
            )
            // The SnackbarHost is declared last in the Box, so it is drawn above the content and
            // pinned to the bottom.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
internal fun PinEntryScreen(model: OTPPinViewModel = viewModel(), onNavigation: (OtpNavigationEvent) -> Unit) {
    // Unlike VerifyPinScreen, this screen reads no navigation arguments. Verification uses
    // whatever orderId, newPin and securityAnswer the model already holds.
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.text_verify_otp),
                onBackClick = { onNavigation(OtpNavigationEvent.Back) }
            )
        }
    ) { padding ->
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()
        val uiState by rememberFlowWithLifecycle(model.uiState)
            .collectAsState(initial = UiModel(loading = false))

        Box(modifier = Modifier.padding(padding)) {
            if (uiState.isSuccessEnabled && uiState.data is Pair<*, *>) {
                val result = uiState.data as Pair<Boolean, String>
                if (result.first) {
                    val showDialog = rememberSaveable { mutableStateOf(true) }
                    if (showDialog.value) {
                        MessageDialog(
                            message = result.second,
                            onConfirm = {
                                showDialog.value = false
                                onNavigation(OtpNavigationEvent.Verified(true))
                            }
                        )
                    }
                } else {
                    LaunchedEffect(coroutineScope) {
                        snackbarHostState.showSnackbar(result.second)
                    }
                }
            }
            val loading = remember { mutableStateOf(uiState.loading) }
            loading.value = uiState.loading
            UiStateHandler(
                uiModel = uiState,
                content = {
                    OtpInputContent(loading = loading, model = model)
                }
            )
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
internal fun OtpInputContent(
    loading: MutableState<Boolean>,
    model: OTPPinViewModel
) {
    Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
        // The entered code is kept in saveable state, so typed digits survive configuration
        // changes.
        val otpState = rememberSaveable { OtpState() }
        VerticalSpacer(dimensionResource(R.dimen.margin_double_extra_large))
        Text(
            text = stringResource(R.string.otp_has_been_sent_to_you_on_your_mobile_number_please_enter_it_below),
            style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center)
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
        // maxLength 6 matches the exact-length check that enables the verify button below.
        OtpTextField(
            maxLength = 6,
            fieldState = otpState,
            padding = PaddingValues(
                start = dimensionResource(R.dimen.icon_size_extra_large),
                end = dimensionResource(R.dimen.icon_size_extra_large)
            )
        )
        // The text of errorMessage is shown as the countdown. remember(model) keeps the same flow
        // across recompositions, and the value is null until the LiveData first emits.
        val timeLeft by collectState(remember(model) { model.errorMessage.asFlow() }, null)
        // A loadingState of true means the timer has finished, and false means it is still
        // running. While it is null, neither the resend row nor the countdown is shown.
        val isFinished by collectState(remember(model) { model.loadingState.asFlow() }, null)
        val scope = rememberCoroutineScope()

        // Resend is offered only after the timer has run out
        if (isFinished == true) {
            VerticalSpacer()
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = dimensionResource(R.dimen.icon_size_extra_large))
            ) {
                Text(
                    text = stringResource(R.string.if_you_didn_t_receive_a_code_resend),
                    style = MaterialTheme.typography.subtitle2
                )
                Text(
                    text = " " + stringResource(R.string.text_resend),
                    modifier = Modifier.clickable {
                        // Clearing the entered code before requesting a new one also disables the
                        // verify button until six characters are typed again.
                        otpState.text = ""
                        scope.launch { model.resendOtp(model.orderId) }
                    },
                    style = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.primary)
                )
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
        // The countdown text appears only while the timer is running, and only once errorMessage
        // has a value.
        if (isFinished == false) {
            timeLeft?.let {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))
        // The button is enabled only at exactly six characters. For example, "12345" keeps it
        // disabled. verifyOtp receives the code, then orderId, securityAnswer and newPin, in that
        // order.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_regular)),
            text = stringResource(R.string.text_verify_otp),
            enabled = (otpState.text.length == 6),
            loading = loading,
            onClick = { scope.launch { model.verifyOtp(otpState.text, model.orderId, model.securityAnswer, model.newPin) } }
        )
    }
}
