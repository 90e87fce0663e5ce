/*
 * Builds the e-sign option screen: the view model's UI state flow is collected, shown under a
 * loader overlay, and passed into a form where the user picks biometric or SMS signing and
 * submits. The chosen option lives in a saveable String state owned by EsignSubmitContent and
 * shared with OptionChoices and the submit action. Submitting goes through OptionSelectionHandler
 * to the view model. A later success model is routed by the type of its data: a terms payload
 * navigates to the success route from the screen, and String data navigates to the signer from the
 * form through OptionResultHandler. Each success is handled once by clearing its isSuccessEnabled
 * flag.
 */
package app.esign

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsViewModel
import com.renreren.model.TermsAndConditionResponsePayload
import com.renreren.shared.result.UiModel
import app.ui.LoaderOverlay
import app.ui.Spacer as AppSpacer
import app.ui.rememberFlowWithLifecycle as rememberFlow
import app.widget.Button
import app.widget.TopAppBar

// Composable: OptionChoices
@Composable
fun OptionChoices(eSignState: MutableState<String>) {
    // Localized labels. Index 0 is biometric and index 1 is SMS, and the selected checks below
    // depend on that order.
    val eSignOptions = listOf(
        stringResource(id = R.string.text_esign_with_biometric),
        stringResource(id = R.string.text_esign_with_sms)
    )
    // Tracks which label is highlighted, separately from eSignState. It starts on the biometric
    // label and, being only remembered, goes back to it after the activity is recreated, while
    // eSignState keeps its saved value.
    val eSignOptionState = remember { mutableStateOf(eSignOptions[0]) }

    val selectedESignOption = eSignOptionState.value
    // Handed to each click handler together with the labels and eSignState; the handlers decide
    // which of these to change.
    val onESignOptionSelected : (String) -> Unit = { eSignOptionState.value = it }

    Surface(elevation = dimensionResource(id = R.dimen.elevation_regular)) {
        // The whole column is also selectable, with its own click handler, and is marked selected
        // while the biometric label is highlighted.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_regular))
                .selectable(
                    selected = eSignOptions[0] == selectedESignOption,
                    onClick = BiometricOptionSelector(
                        onSelect = onESignOptionSelected,
                        options = eSignOptions,
                        selectedOption = eSignState
                    )
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
            ) {
            OptionItem(
                modifier = Modifier.fillMaxWidth(),
                iconRes = R.drawable.ic_finger_scan,
                label = stringResource(id = R.string.text_esign_with_biometric),
                selected = eSignOptions[0] == selectedESignOption,
                onClick = BiometricOptionClickHandler(
                    onSelect = onESignOptionSelected,
                    options = eSignOptions,
                    selectedOption = eSignState
                )
            )
            AppSpacer()
            // Selected only while the highlight equals the SMS label at index 1.
            OptionItem(
                modifier = Modifier.fillMaxWidth(),
                iconRes = R.drawable.ic_mobile_sms,
                label = stringResource(id = R.string.text_esign_with_sms),
                selected = eSignOptions[1] == selectedESignOption,
                onClick = SmsOptionSelector(
                    onSelect = onESignOptionSelected,
                    options = eSignOptions,
                    selectedOption = eSignState
                )
            )
        }
    }
}

/**
 * The back action in the top bar navigates home, and all navigation leaves through
 * onNavigationEvent. The view model defaults to the one returned by viewModel().
 */
@Composable
fun ESignOptionsScreen(
    eSignOptionsViewModel: ESignOptionsViewModel = viewModel(),
    onNavigationEvent: (ESignNavigation) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.title_esign),
                onBackClick = { onNavigationEvent(ESignNavigation.NavigateHome) }
            )
        }
    ) {
        // Collection follows the lifecycle. Until the flow emits, a loading model is used, so the
        // overlay starts out loading.
        val state =
            rememberFlow(eSignOptionsViewModel.uiState).collectAsState(initial = UiModel<Any>(loading = true))
        // Navigate once the terms response arrives, then consume the success flag
        if (state.value.isSuccessEnabled) {
            (state.value.data as? TermsAndConditionResponsePayload)?.let { data ->
                onNavigationEvent(
                    ESignNavigation.NavigateSuccess(data.type.toString())
                )
                state.value.isSuccessEnabled = false
            }
        }


        // When the success data is not a terms payload, the flag above stays set and this content
        // receives it; EsignSubmitContent handles String data. Both handlers are built anew on
        // each recomposition.
        LoaderOverlay(
            modifier = Modifier.padding(paddingValues = it),
            model = state.value, content = {
                EsignSubmitContent(
                    model = state.value as UiModel<Any>,
                    onAction = OptionSelectionHandler(eSignOptionsViewModel),
                    onEsignResult = OptionResultHandler(onNavigationEvent)
                )
            }
        )
    }
}

// Composable: OptionItem
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OptionItem(
    modifier: Modifier = Modifier,
    iconRes: Int,
    label: String,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The border width comes from the small stroke dimension. The border stays primary whether or
    // not the item is selected, so only the fill colour marks the selection.
    val pad = dimensionResource(id = R.dimen.stroke_small)
    val border = BorderStroke(pad, MaterialTheme.colors.primary)
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_small))
    val contentColor = MaterialTheme.colors.onSurface
    val color = if (selected) MaterialTheme.colors.secondary else MaterialTheme.colors.surface

    // Uses the clickable Surface overload, which is why the experimental API opt-in is needed.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        border = border
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // No content description, because the label beside the icon names the option.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null
            )
            Text(
                text = label,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Renders a prompt, the option choices and a submit button from one UiModel. onAction receives the
 * selected option when submit is clicked, and onEsignResult receives a pair of the success data
 * and the selected option.
 */
@Composable
fun EsignSubmitContent(
    model: UiModel<Any>,
    onAction: (String) -> Unit,
    onEsignResult: (Pair<String, String>) -> Unit
) {

    Column(
        Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_regular))
    ) {

        // Saveable, so the pick survives recreation. It starts as the biometric option key, not a
        // label, and the handlers compare this key against ESignOption values.
        val eSignState = rememberSaveable { BiometricOptionDefault() }
        val loaderState = remember { mutableStateOf(false) }

        // Updated on every composition, so the button's loading flag always matches the latest
        // model.
        loaderState.value = model.loading

        if (model.isSuccessEnabled) {
            (model.data as? String)?.let {
                // consumed once, as the screen does with the terms: a recomposition must not start the signer again
                model.isSuccessEnabled = false
                // Example: data "X" with biometric chosen gives the pair ("X",
                // BIOMETRIC.option.first), which OptionResultHandler maps to that option's second
                // value.
                onEsignResult(it to eSignState.value)
            }
        }

        AppSpacer()

        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_regular)),
            text = stringResource(id = R.string.text_esign_option_title),
            style = MaterialTheme.typography.h6.copy(fontSize = 14.sp)
        )

        AppSpacer(dimensionResource(id = R.dimen.margin_medium))

        OptionChoices(eSignState = eSignState)

        AppSpacer(dimensionResource(id = R.dimen.margin_medium))

        // The action is remembered per onAction and eSignState. The screen creates a new
        // OptionSelectionHandler on each recomposition, so the key changes and the action is
        // rebuilt whenever the screen recomposes.
        Button(
            text = stringResource(id = R.string.text_submit),
            onClick = remember(onAction, eSignState) { SubmitAction(onSubmit = onAction, state = eSignState) },
            loading = loaderState
        )
    }
}
