/*
 * Shows a recharge screen that displays a tag's status, takes an amount and passes it to the view
 * model. rechargeScreen collects two flows from BrilaVexAmountViewModel. The UI flow drives the
 * status card. The action flow is handed, with an activity-result launcher, to
 * VerifyPinLauncherEffect. tagStatusCard lays out the balance and vehicle details through
 * detailRow, then adds the amount field and the submit button. An OK activity result that carries
 * a numeric "EXTRA_DATA" extra becomes a receipt navigation event.
 */
package brilavex

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.recharge.BrilaVexAmountViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import com.renreren.shared.result.UiModel
import colors.tagCardBackground
import app.ui.HorizontalSpacer
import app.ui.RegexField as InputFieldState
import app.ui.UiModelContent as UiStateContent
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.taltazo.ui.TaltazoEvent
import typography.labelFontFamily
import typography.valueFontFamily
import app.widget.Button as SubmitButton
import app.widget.ModifiedTextField as TextInputField
import app.widget.TopAppBar

@Composable
fun rechargeScreen(
    model: BrilaVexAmountViewModel = viewModel(),
    onNavigation: (TaltazoEvent) -> Unit
) {
    // The launcher is registered here so it outlives recompositions. The callback ignores any
    // result code other than RESULT_OK, and it ignores results with no data or no "EXTRA_DATA"
    // extra.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("EXTRA_DATA")?.let {
                    // toInt parses the extra as a decimal integer, so "42" becomes
                    // ReceiptEvent(42).
                    onNavigation(TaltazoEvent.ReceiptEvent(it.toInt()))
                }
            }
        })

    // The top bar's back action sends TaltazoEvent.Empty to the caller instead of finishing
    // anything itself.
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_taltazo_recharge),
            onBack = { onNavigation(TaltazoEvent.Empty) })
    }) { padding ->
        val uiEventState by rememberFlowWithLifecycle(model.uiEventFlow)
            .collectAsState(initial = UiModel(loading = true))
        // The two flows start from different initial values. The UI state starts with loading
        // true, so the loading view shows until the first emission. The action state starts with
        // loading false.
        val actionEventState by rememberFlowWithLifecycle(model.actionEventFlow)
            .collectAsState(initial = UiModel(loading = false))
        // The content lambda runs inside UiStateContent, which is given the same loading flag as
        // the UI state.
        UiStateContent(
            modifier = Modifier.padding(padding),
            uiModel = uiEventState,
            isLoading = uiEventState.loading
        ) {
            // The card is drawn only when the UI state carries data. The submit callback forwards
            // the amount text and the status to model.submit.
            uiEventState.data?.let { status ->
                tagStatusCard(status) { amount, tagStatus -> model.submit(amount, tagStatus) }
            }
        }
        val context = LocalContext.current
        // The effect is keyed on actionEventState, so it runs once on first composition and again
        // each time a new, unequal action state is collected. Each run wraps the current value in
        // a fresh mutableStateOf.
        LaunchedEffect(key1 = actionEventState) {
            VerifyPinLauncherEffect(context, launcher, androidx.compose.runtime.mutableStateOf(actionEventState))
        }
    }
}

@Composable
fun tagStatusCard(uiTagStatus: UiTagStatus, listener: (String, UiTagStatus) -> Unit) {
    // The amount field state is created through rememberSaveable, so this card keeps a single
    // instance across recompositions.
    val amountState = rememberSaveable { InputFieldState() }
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(dimensionResource(R.dimen.margin_medium))) {
        Card(modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular))) {
            Column(modifier = Modifier
                .background(tagCardBackground)
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_regular))) {
                VerticalSpacer()
                Row {
                    Text(text = stringResource(id = R.string.text_available_balance) + ": ",
                        style = MaterialTheme.typography.body1.copy(
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 16.sp,
                            fontFamily = valueFontFamily
                        ))
                    // The available balance is inserted as the format argument of the
                    // symbol_rupees_amount string resource.
                    Text(text = stringResource(
                        id = R.string.symbol_rupees_amount, uiTagStatus.availableBal
                    ),
                        style = MaterialTheme.typography.body1.copy(
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 16.sp,
                            fontFamily = valueFontFamily
                        ))
                }

                VerticalSpacer()
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Both cells take weight .5f, so each detail gets half of the row width.
                    detailRow(Modifier.weight(weight = .5f),
                        stringResource(id = R.string.text_name),
                        uiTagStatus.customerName)
                    detailRow(Modifier.weight(weight = .5f), "Phone", uiTagStatus.mobileNumber)
                }
                VerticalSpacer()
                Row(modifier = Modifier.fillMaxWidth()) {
                    detailRow(Modifier.weight(weight = .5f), "VRN", uiTagStatus.vrn)
                    detailRow(Modifier.weight(weight = .5f), "Status", uiTagStatus.vehicleStatus)
                }
                VerticalSpacer()
                // Tag ID takes a line of its own, outside any weighted row.
                detailRow(Modifier, "Tag ID", uiTagStatus.tagId)
                VerticalSpacer()
                // Centring vertically lines the tick icon up with the two-line label and value
                // column beside it.
                Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                    detailRow(Modifier, "Registration date", uiTagStatus.regDate)
                    HorizontalSpacer()
                    // contentDescription is null, so accessibility services treat the tick as
                    // decorative.
                    Icon(painter = painterResource(R.drawable.ic_verified_tick),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.margin_large)),
                        tint = Color.Green)
                }
            }
        }
        VerticalSpacer()
        // maxLength 7 caps how many characters the amount field accepts.
        TextInputField(fieldState = amountState, label = stringResource(R.string.text_amount), maxLength = 7)
        VerticalSpacer(dimensionResource(R.dimen.margin_large))
        // The button is enabled only while amountState.isValid() returns true. Clicking passes the
        // raw field text, not a parsed number.
        SubmitButton(text = stringResource(R.string.text_submit), enabled = amountState.isValid(),
            onClick = { listener(amountState.text, uiTagStatus) })
    }
}


/**
 * Renders a label above its value, separated by an extra-small spacer. The modifier parameter lets
 * callers pass a weight so two of these can share a row.
 */
@Composable
fun detailRow(modifier: Modifier = Modifier, label: String, value: String) {
    Column(modifier = modifier) {
        Text(text = label,
            style = MaterialTheme.typography.body2.copy(
                color = MaterialTheme.colors.onSurface,
                fontFamily = labelFontFamily
            ))
        VerticalSpacer(dimensionResource(R.dimen.margin_extra_small))
        Text(text = value,
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                fontFamily = valueFontFamily
            ))
    }
}
