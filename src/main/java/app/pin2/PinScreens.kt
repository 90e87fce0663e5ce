/*
 * Two screens share one PIN form backed by PinViewModel. The form asks for a four-character PIN
 * twice, checks locally that both entries match, and only then passes them to model.onValidate.
 * Each screen collects model.uiState. When that state carries String data with isSuccessEnabled
 * set, the screen clears the flag and moves on. PinScreen navigates to an OTP route, while
 * SetPinScreen reports PinEvent.PinVerify to its caller. The state's loading flag drives the
 * submit button's progress display.
 */
package app.pin2

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pin.pin.PinViewModel
import com.renreren.shared.result.UiModel
import app.ui.UiModelContent
import app.ui.Spacer as VerticalSpacer
import app.ui.limitWidth
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar as AppTopBar
import app.widget.OtpPinField as PinInputField
import app.widget.Button as ProgressButton

@Composable
fun PinScreen(
    model: PinViewModel = viewModel(),
    navController: NavController
) {
    // Null when the current entry carries no "answer" argument. It is encoded into the OTP route.
    val answer = navController.currentBackStackEntry?.arguments?.getString("answer")

    Scaffold(
        modifier = Modifier.fillMaxSize().limitWidth(),
        topBar = {
            AppTopBar(stringResource(R.string.text_security_question), Icons.Default.ArrowBack) {
                // Back simply pops this destination; unlike SetPinScreen, no event is reported to
                // a caller.
                navController.popBackStack()
            }
        }
    ) { padding ->
        val state = rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel(loading = false))
        // Once the PIN is accepted, continue to the OTP step
        if (state.value.data is String && state.value.isSuccessEnabled) {
            // The flag is cleared before navigating so that later recompositions holding the same
            // successful state do not navigate a second time.
            state.value.isSuccessEnabled = false
            // Each value is Uri-encoded so that characters such as "/" inside the answer, PIN or
            // returned data cannot split or corrupt the route's path segments.
            navController.navigate(
                "pin-otp/${Uri.encode(answer)}/${Uri.encode(model.confirmedPin)}/${Uri.encode(state.value.data as String)}"
            )
        }
        UiModelContent(
            modifier = Modifier.padding(padding),
            uiModel = state.value
        ) {
            // Only matching pairs reach onValidate, because ConfirmPinForm drops mismatches itself
            // and shows an error instead.
            ConfirmPinForm(state.value) { pin, confirm ->
                model.onValidate(pin, confirm)
            }
        }
    }
}

@Composable
fun SetPinScreen(
    model: PinViewModel = viewModel(), onEvent: (PinEvent) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize().limitWidth(),
        topBar = {
            AppTopBar(stringResource(R.string.text_set_pin), Icons.Default.ArrowBack) {
                // Dismissal is left to the caller through PinEvent.Dismiss rather than handled
                // with a NavController here.
                onEvent(PinEvent.Dismiss)
            }
        }
    ) { padding ->
        val state = rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel(loading = false))
        if (state.value.data is String && state.value.isSuccessEnabled) {
            // Clearing the flag first keeps PinVerify from firing again on recomposition with the
            // same success state.
            state.value.isSuccessEnabled = false
            // The caller receives the PIN the model stored as confirmed, together with the String
            // data from the success state.
            onEvent(PinEvent.PinVerify(model.confirmedPin, state.value.data as String))
        }
        UiModelContent(
            modifier = Modifier.padding(padding),
            uiModel = state.value
        ) {
            ConfirmPinForm(state.value) { pin, confirm ->
                model.onValidate(pin, confirm)
            }
        }
    }
}

@Composable
fun ConfirmPinForm(
    uiModel: UiModel<*>,
    onSubmit: (String, String) -> Unit
) {
    // ✅ Form Fields
    val pinField = rememberSaveable(init = PinFieldState)
    val confirmPinField = rememberSaveable(init = ConfirmPinFieldState)

    // ✅ Visibility States
    val pinVisible = rememberSaveable(init = ShowPinVisibleDefault)
    val confirmVisible = rememberSaveable(init = ShowConfirmPinVisibleDefault)
    // A plain remember is used here, so the mismatch message resets on recreation while the
    // entered PINs and visibility flags are restored.
    var confirmError by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))) {
        // Title with visibility toggle
        Box(
            modifier = Modifier.fillMaxWidth().padding(
                top = dimensionResource(R.dimen.margin_regular),
                bottom = dimensionResource(R.dimen.margin_regular)
            )
        ) {
            Text(
                text = stringResource(R.string.text_set_your_pin),
                modifier = Modifier.align(Alignment.CenterStart),
                style = MaterialTheme.typography.h6
            )
            // The icon shows the current state: visibility_off while the PIN is revealed,
            // visibility while it is hidden. Tapping it flips the saved flag.
            Icon(
                painter = painterResource(
                    if (pinVisible.value) R.drawable.ic_visibility_off else R.drawable.ic_visibility
                ),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
                    .clickable { pinVisible.value = !pinVisible.value }
                    .padding(dimensionResource(R.dimen.margin_regular))
            )
        }
        // The field is given length 4 and the negated visibility flag, so with the default true it
        // starts with that argument false.
        PinInputField(
            4,
            pinField,
            PaddingValues(
                start = dimensionResource(R.dimen.margin_large),
                end = dimensionResource(R.dimen.margin_large)
            ),
            !pinVisible.value,
            Modifier.wrapContentSize()
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        Box(
            modifier = Modifier.fillMaxWidth().padding(
                top = dimensionResource(R.dimen.margin_regular),
                bottom = dimensionResource(R.dimen.margin_regular)
            )
        ) {
            Text(
                text = stringResource(R.string.text_confirm_pin),
                modifier = Modifier.align(Alignment.CenterStart),
                style = MaterialTheme.typography.h6
            )
            Icon(
                painter = painterResource(
                    if (confirmVisible.value) R.drawable.ic_visibility_off else R.drawable.ic_visibility
                ),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
                    .clickable { confirmVisible.value = !confirmVisible.value }
                    .padding(dimensionResource(R.dimen.margin_regular))
            )
        }
        PinInputField(
            4,
            confirmPinField,
            PaddingValues(
                start = dimensionResource(R.dimen.margin_large),
                end = dimensionResource(R.dimen.margin_large)
            ),
            !confirmVisible.value,
            Modifier.wrapContentSize()
        )

        // Mismatch error
        if (confirmError) {
            // The error row appears only after a submit attempt with unequal entries and
            // disappears on the next submit with matching ones.
            VerticalSpacer()
            Text(
                text = stringResource(R.string.text_pin_does_not_match),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2
            )
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_large))

        // ProgressButton takes a MutableState, so a local state is kept and overwritten from
        // uiModel.loading on every recomposition.
        val loading = remember { mutableStateOf(false) }
        loading.value = uiModel.loading

        // ✅ Submit Button
        ProgressButton(
            text = stringResource(R.string.text_submit),
            enabled = pinField.text.length == 4 && confirmPinField.text.length == pinField.text.length,
            loading = loading
        ) {
            // The button is enabled only when both fields hold four characters, since the confirm
            // field must match the PIN's length of 4. For example, "1234" and "1243" enable the
            // button, but clicking it sets confirmError and does not call onSubmit.
            if (pinField.text == confirmPinField.text) {
                confirmError = false
                onSubmit(pinField.text, confirmPinField.text)
            } else {
                confirmError = true
            }
        }
    }
}
