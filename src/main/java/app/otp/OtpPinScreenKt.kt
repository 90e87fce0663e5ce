/*
 * Shows a screen for entering and verifying a six-digit OTP and reacts to the verification result.
 * OtpPinScreen collects the delegate's uiState flow with lifecycle awareness. When that state
 * holds a success Pair, a verified result navigates to a receipt and any other result shows its
 * message in a snackbar. OtpPinContent draws the PIN field, then either a resend link or a
 * countdown from the delegate's LiveData, then a Verify button. Verify and resend start coroutines
 * in the view model's scope, so they do not depend on this composition staying alive.
 */
package app.otp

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cms.details.CmsEvent
import app.ui.FormField
import app.ui.LoaderOverlay
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import app.widget.OtpPinField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cms.otp.CMSOTViewModel
import com.renreren.model.cms.CMSVerifyOtp
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun OtpPinScreen(
    model: CMSOTViewModel = viewModel(),
    onNavigation: (CmsEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            app.widget.TopAppBar(
                title = stringResource(id = R.string.text_verify_otp),
                onBackClick =
                    remember(onNavigation) {
                        // Keyed on onNavigation, so the same back-click object is reused across
                        // recompositions and is rebuilt only when a different callback is passed
                        // in.
                        NavigationLambda(
                            navigate = onNavigation,
                        )
                    },
            )
        },
    ) { paddingValues ->
        val snackbarHostState =
            remember {
                SnackbarHostState()
            }
        val scope: CoroutineScope = rememberCoroutineScope()

        // The initial UiModel with loading false means nothing shows as loading until the flow
        // first emits.
        val uiModel by rememberFlowWithLifecycle(model.otpViewModelDelegate.uiState).collectAsState(
            initial = UiModel(loading = false),
        )

        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            // The pair holds the verification outcome and either the verified OTP or an error message
            if (uiModel.isSuccessEnabled && uiModel.data is Pair<*, *>) {
                // The first element is read as the verification flag. The second is a CMSVerifyOtp
                // when verified and a String message otherwise.
                val wrapper = uiModel.data as Pair<*, *>

                val verified = wrapper.first as Boolean
                val data = wrapper.second

                if (verified) {
                    // The flag is kept by rememberSaveable, so it survives configuration changes
                    // along with the rest of the screen state.
                    val pinnedState: MutableState<Boolean> =
                        rememberSaveable {
                            mutableStateOf(
                                value = true,
                            )
                        }
                    if (pinnedState.value) {
                        if (data is CMSVerifyOtp) {
                            // Navigation runs during composition. The masterId sent to the receipt
                            // is always 0 here, and only the aggregator order id comes from the
                            // response.
                            onNavigation(
                                CmsEvent.ReceiptEvent(
                                    masterId = 0,
                                    orderId = data.aggregatorOrderId,
                                ),
                            )
                            // The flag is cleared on the shared uiModel object, so later
                            // recompositions that see the same object skip this navigation branch.
                            uiModel.isSuccessEnabled = false
                        }
                    }
                } else {
                    // The scope stays the same across recompositions, so the snackbar is launched
                    // once when this branch enters composition, not again on every recomposition.
                    LaunchedEffect(scope) {
                        // Any non-verified result is treated as an error message and cast to
                        // String for the snackbar.
                        snackbarHostState.showSnackbar(message = data as String)
                    }
                }
            }
            // The MutableState is created once, and its value is then overwritten on each
            // recomposition, so the button below always sees the current loading flag through one
            // stable state object.
            var loading = remember { mutableStateOf(uiModel.loading) }

            loading.value = uiModel.loading
            // LoaderOverlay receives the whole uiModel and wraps the form content.
            LoaderOverlay(
                uiModel = uiModel,
                content = {
                    OtpPinContent(enabledState = loading, model = model)
                },
            )
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Adapts the navigation callback into the no-argument back action the top bar expects, and always
 * sends CmsEvent.Dismiss.
 */
private class NavigationLambda(
    private val navigate: (CmsEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        navigate.invoke(CmsEvent.Dismiss)
    }
}

@Composable
private fun OtpPinContent(
    enabledState: MutableState<Boolean>,
    model: CMSOTViewModel,
) {
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_medium)),
    ) {
        // Holds the typed digits across recompositions and configuration changes. Both the field
        // and the Verify button read it.
        val formState = rememberSaveable { FormField() }
        Spacer(resource = dimensionResource(id = R.dimen.margin_double_extra_large))
        Text(
            text = stringResource(
                id = R.string.otp_has_been_sent_to_you_on_your_mobile_number_please_enter_it_below,
            ),
            style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
        )
        Spacer(
            resource = dimensionResource(id = R.dimen.margin_extra_large),
        )
        // The six-character maxLength matches the length check that enables Verify, so the button
        // can turn on only when the field is full.
        OtpPinField(
            maxLength = 6,
            fieldState = formState,
            padding =
                PaddingValues(
                    start = dimensionResource(id = R.dimen.icon_size_extra_large),
                    end = dimensionResource(id = R.dimen.icon_size_extra_large),
                ),
        )
        // observeAsState yields null until the LiveData has a value. While either value is null,
        // neither the resend link nor the countdown is shown.
        val timerText = model.otpViewModelDelegate.timerText.observeAsState().value
        val canResend = model.otpViewModelDelegate.canResend.observeAsState().value

        // Resend link, shown once the timer has run out
        if (canResend == true) {
            Spacer()
            Row(
                modifier =
                    Modifier
                        .align(Alignment.End)
                        .padding(end = dimensionResource(id = R.dimen.icon_size_extra_large)),
            ) {
                Text(
                    text = stringResource(id = R.string.if_you_didn_t_receive_a_code_resend),
                    style = MaterialTheme.typography.subtitle2,
                )
                Text(
                    text = " " + stringResource(id = R.string.text_resend),
                    style = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.primary),
                    modifier =
                        Modifier.clickable {
                            // Clearing the field first also disables Verify, because the text
                            // length drops from 6 to 0 until a new code is typed.
                            formState.setText("")
                            // The resend request runs in viewModelScope, so it keeps going even if
                            // this composable leaves composition.
                            model.viewModelScope.launch { resendOtpCoroutine(model) }
                        },
                )
            }
        }

        Spacer(resource = dimensionResource(id = R.dimen.margin_extra_large))

        // Countdown text while the timer is still running
        if (canResend == false && timerText != null) {
            Text(
                text = timerText,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }

        Spacer(resource = dimensionResource(id = R.dimen.margin_extra_large))

        // Verify is enabled only at exactly six characters. For example, five typed digits keep it
        // disabled.
        Button(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.margin_regular)),
            text = stringResource(id = R.string.text_verify_otp),
            enabled = formState.text.length == 6,
            loadingState = enabledState,
            onClick = SubmitOtpAction(
                model = model,
                formState = formState,
            ),
        )
    }
}

/**
 * Holds the FormField itself rather than its text, so each click reads the digits present at that
 * moment, not the ones present when the button was composed.
 */
private class SubmitOtpAction(
    private val model: CMSOTViewModel,
    private val formState: FormField,
) : Function0<Unit> {
    override fun invoke() {
        // The typed text is passed to onClickCoroutine inside the view model's scope. Its result
        // then reaches OtpPinScreen through uiState.
        model.viewModelScope.launch { onClickCoroutine(model, formState.text) }
    }
}
