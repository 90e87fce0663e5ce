/*
 * Renders the amount step of a flow as a Compose screen built from a UiModel<CMSAmountParams>
 * collected from CMSAmountViewModel: a gradient card of read-only detail rows, key/value rows,
 * editable amount inputs and a submit button. Submitting passes the current amount inputs to
 * model.submitAmount. Each item the view model emits on eventFlow starts VerifyPINActivity with
 * that item under "DATA" and "TYPE" 2. When that activity returns RESULT_OK with a non-null
 * "EXTRA_DATA" string, the string is forwarded as CmsEvent.OtpEvent. The top bar's back action
 * sends CmsEvent.Dismiss.
 */
package app.cms.amount

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cms.amount.CMSAmountViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.DisplayType
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.shared.result.UiModel
import app.cms.details.CmsEvent
import theme.cardGradientColors as GradientColors
import app.ui.UiModelContent as ScreenContainer
import app.cms.details.DynamicInputField as CmsInputField
import app.cms.details.areAllInputsValid
import app.widget.Button
import androidx.compose.foundation.layout.PaddingValues
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar

@Composable
fun CMSAmountScreen(
    model: CMSAmountViewModel = viewModel(),
    onNavigation: (CmsEvent) -> Unit
) {
    val context = LocalContext.current
    // The launcher is created before the event collector below so that the collector can use it on
    // every emission.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a string under "EXTRA_DATA" is read, so an OK result without it, or any
            // cancelled result, ends with no navigation at all.
            val otp = result.data?.getStringExtra("EXTRA_DATA")
            if (otp != null) {
                onNavigation(CmsEvent.OtpEvent(otp))
            }
        }
    }

    Scaffold(
        topBar = { TopAppBar(title = stringResource(R.string.text_details)) { onNavigation(CmsEvent.Dismiss) } },
    ) {
        // The state starts from a loading UiModel, so the first composition has a value before the
        // view model's flow emits anything.
        val uiState = rememberFlowWithLifecycle(model.uiState)
            .collectAsState(initial = UiModel(isLoading = true))
        val events = rememberFlowWithLifecycle(model.eventFlow)
        // Keyed on the events flow, so the collector is restarted only when that flow instance
        // changes, not on every recomposition of the Scaffold content.
        LaunchedEffect(events) {
            events.collect {
                val intent = Intent(context, VerifyPINActivity::class.java)
                // Each emitted value is put into the bundle as it is, together with the fixed
                // "TYPE" of 2, and a fresh Intent is built for every launch.
                intent.putExtras(bundleOf("DATA" to it, "TYPE" to 2))
                launcher.launch(intent)
            }
        }

        // The Scaffold's inner padding is applied so the content is laid out below the top bar.
        ScreenContainer(modifier = Modifier.padding(it)) {
            CMSAmountContent(
                model = uiState.value,
                onInputsChanged = { list -> model.submitAmount(list) }
            )
        }
    }

}

@Composable
fun CMSAmountContent(
    model: UiModel<CMSAmountParams>,
    onInputsChanged: (List<DynamicInput>) -> Unit
) {
    BoxWithConstraints {
        // Continuing submits the amount inputs through the same submitAmount path used for input
        // changes.
        CMSAmountList(
            model = model,
            onInputsChanged = onInputsChanged,
            onContinue = { model.data?.let { onInputsChanged(it.amountInput) } }
        )
    }
}

@Composable
fun CMSAmountList(
    model: UiModel<CMSAmountParams>,
    onInputsChanged: (List<DynamicInput>) -> Unit,
    onContinue: () -> Unit
) {
    // While data is null, for example in the initial loading model, this list draws nothing.
    val params = model.data ?: return
    LazyColumn {
        item {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.margin_medium),
                        vertical = dimensionResource(id = R.dimen.margin_regular)
                    ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_regular))
            ) {
                Column(
                    modifier = Modifier
                        .background(Brush.linearGradient(GradientColors))
                        .padding(dimensionResource(id = R.dimen.margin_regular))
                ) {
                    // Detail inputs are shown through the local read-only DynamicInputField,
                    // unlike the amount inputs below, which use the CmsInputField imported from
                    // the details package.
                    params.detailInput.forEach {
                        DynamicInputField(input = it)
                    }
                }
            }
        }
        // What the lender reports for the account, then the amount inputs and the submit button.
        items(params.extras) { DisplayTypeRow(it) }
        // These rows use CmsInputField, the same input field used by the details screen.
        items(params.amountInput) { CmsInputField(item = it) }
        item {
            // The button stays disabled until areAllInputsValid accepts the current amount inputs.
            // Clicking it calls onContinue, which in CMSAmountContent sends the amount inputs to
            // submitAmount.
            Button(
                text = stringResource(R.string.text_submit),
                contentPadding = PaddingValues(dimensionResource(R.dimen.margin_medium)),
                enabled = areAllInputsValid(params.amountInput),
                onClick = onContinue
            )
        }
    }
}

/**
 * Shows DisplayType rows in a list of their own that fills the available size, using the same row
 * layout as the extras in CMSAmountList.
 */
@Composable
fun AmountItemsList(
    displayTypes: List<DisplayType>
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
    ) {
        items(displayTypes) {
            DisplayTypeRow(it)
        }
    }
}

/**
 * Shows the key and then the value next to each other in one row, both in the theme's error color.
 */
@Composable
fun DisplayTypeRow(type: DisplayType) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_medium))
    ) {
        Text(
            text = type.key,
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.error)
        )
        Text(
            text = type.value,
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.error)
        )
    }
}

/**
 * Displays an input as read-only text: its hint in small grey type, then the current text of its
 * state in larger, bolder type. Nothing here can change the value.
 */
@Composable
fun DynamicInputField(input: DynamicInput) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_regular))
    ) {
        Text(
            text = input.hint,
            style = MaterialTheme.typography.body1.copy(
                color = Color.LightGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500
            )
        )
        Text(
            text = input.state.text,
            style = MaterialTheme.typography.body2.copy(
                color = Color.LightGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.W800
            )
        )
    }
}
