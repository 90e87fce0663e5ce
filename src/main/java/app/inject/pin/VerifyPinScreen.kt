/*
 * Shows a PIN entry screen inside an activity. It sends the entered four-digit PIN to the view
 * model for checking, then closes the activity with a result once the view model's UI state
 * reports success. verifyPinScreen collects model.uiState with lifecycle awareness and feeds it,
 * together with a local loading flag, to LoaderOverlay, which hosts verifyPinForm and shows errors
 * as a dialog. The form reads and writes the typed PIN through the shared form object held by
 * rememberSaveable. It reports verify and back presses to the screen through callbacks.
 */
package app.inject.pin

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.bbps.BbpsReceiptPayload
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINViewModel
import com.renreren.shared.result.Action
import com.renreren.shared.result.UiModel
import app.ui.LoaderOverlay
import app.ui.RegexField as TextInputState
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar as AppTopBar
import app.widget.PinField
import app.widget.Button as PrimaryButton
import kotlinx.coroutines.launch
import app.util.updateLoadingState as syncLoadingState

@Composable
internal fun verifyPinScreen(
    model: VerifyPINViewModel = hiltViewModel(),
    navController: NavController
) {
    // The cast requires this composable to be hosted directly by an Activity, because setResult
    // and finish are called on it; any other Context type makes the cast throw.
    val context = LocalContext.current as Activity
    val form = rememberSaveable { TextInputState() }

    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.text_pin),
                onBackClick = { context.finish() },
            )
        }
    ) { paddingValues ->
        val state by rememberFlowWithLifecycle(model.uiState)
            .collectAsState(initial = UiModel(isLoading = false))

        // The flag is cleared on the state object itself before the result is sent, so that
        // recomposing with the same state does not set the result and finish a second time.
        if (state.isSuccessEnabled) {
            state.isSuccessEnabled = false
            Intent().also { intent ->
                intent.putExtra("DATA", true)

                // The result payload is either a plain string or a BBPS receipt
                state.data?.let {
                    // Each branch smart-casts the data so the matching putExtra overload is
                    // chosen; any other data type leaves the intent carrying only "DATA" = true.
                    when (it) {
                        is BbpsReceiptPayload -> {
                            intent.putExtra("EXTRA_DATA", it)
                        }

                        is String -> {
                            intent.putExtra("EXTRA_DATA", it)
                        }

                        else -> {
                            // ignore
                        }
                    }
                }

                // setResult must come before finish so the calling activity receives RESULT_OK
                // together with this intent.
                context.setResult(Activity.RESULT_OK, intent)
                context.finish()
            }
        }


        // This flag is kept with plain remember, not saved, and is passed with state to
        // syncLoadingState on every composition. Its value drives both the overlay's loading
        // display and the verify button's loading indicator.
        val dialogState = remember {
            mutableStateOf(false)
        }
        syncLoadingState(state, dialogState)

        // The onInput callback launches verifyPin in the view model's own scope, so the check
        // outlives this composition. Its outcome returns only through uiState, as success, loading
        // or an error dialog.
        LoaderOverlay(
            modifier = Modifier
                .padding(paddingValues),
            uiState = state,
            showErrorDialog = true,
            loading = dialogState.value,
            onDismiss = {
                val action = state.action
                form.text = ""
                when (action) {
                    // Both CHANGE_PIN and NEW_PIN lead to the same route. EXIT_PIN_SCREEN closes
                    // the activity without setting a result, and any other action just leaves the
                    // cleared form on screen.
                    Action.CHANGE_PIN, Action.NEW_PIN -> navController.navigate("security-question")
                    Action.EXIT_PIN_SCREEN -> context.finish()
                    else -> {}
                }
            },
            content = {
                verifyPinForm(dialogState, model.pin, form,
                    onInput = { pin -> model.viewModelScope.launch { model.verifyPin(pin) } },
                    onBack = {
                        form.text = ""
                        navController.navigate("security-question")
                    })
            }
        )

    }
}

/**
 * text is the amount to display rather than the PIN; the PIN itself lives in form.text. uiState is
 * only forwarded to the verify button as its loading state.
 */
@Composable
fun verifyPinForm(
    uiState: MutableState<Boolean>,
    text: String,
    form: TextInputState, onInput: (input: String) -> Unit, onBack: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.margin_medium)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(dimensionResource(id = R.dimen.margin_medium))

        // For example, text "250" shows the amount row with symbol_rupees_amount formatted using
        // "250", while an empty string hides the row entirely.
        if (text.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_large),
                        end = dimensionResource(id = R.dimen.margin_large)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(R.string.text_amount),
                    style = MaterialTheme.typography.h5.copy(fontSize = 16.sp)
                )
                Text(
                    text = stringResource(R.string.symbol_rupees_amount, text),
                    style = MaterialTheme.typography.h5.copy(fontSize = 16.sp)
                )
            }
        }

        VerticalSpacer(dimensionResource(id = R.dimen.margin_double_extra_large))

        // maxLength 4 matches the length check that enables the verify button. The trailing lambda
        // is empty, so filling the field does not start verification; the button press does.
        PinField(
            maxLength = 4, form,
            PaddingValues(
                start = dimensionResource(id = R.dimen.icon_size_extra_large),
                end = dimensionResource(id = R.dimen.icon_size_extra_large)
            )
        ) { }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_large),
                    end = dimensionResource(id = R.dimen.margin_large)
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back clears the typed PIN and navigates forward to "security-question" instead of
            // popping the back stack.
            TextButton(onClick = { onBack() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }

        VerticalSpacer()

        // The button is enabled only when exactly four characters are present: "123" keeps it
        // disabled, while "1234" enables it and a click passes "1234" to onInput.
        PrimaryButton(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.margin_extra_large),
                    end = dimensionResource(id = R.dimen.margin_extra_large)
                ),
            text = stringResource(R.string.text_verify_pin),
            loading = uiState,
            enabled = form.text.length == 4,
            onClick = { onInput(form.text) }
        )

    }
}
