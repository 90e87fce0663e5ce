/*
 * Shows a list of address-proof documents and turns the chosen one into a navigation event for the
 * caller. AddressProofOptionsScreen wraps the list in a scaffold with a top bar and a loading
 * overlay fed by the view model's uiState flow. DocumentOptionsList holds the highlighted label as
 * local state, while ProofOptionRow only draws a row and reports taps. Nothing is sent until the
 * submit button is pressed. At that point the label travels up through onSelect and is mapped by
 * its position to an event.
 */
package app.lead.proof

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.options.AddressProofOptionsViewModel
import com.renreren.shared.result.UiModel
import app.ui.HorizontalSpacer
import app.ui.LoaderOverlay
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.Button as PrimaryButton
import app.widget.TopAppBar

/**
 * Presents the screen with the document options
 * taken as proof of address.
 */
@Composable
fun AddressProofOptionsScreen(
    model: AddressProofOptionsViewModel = viewModel(),
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    // The top bar's back action sends NavigationEvent.Back directly, whatever option is selected.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.title_kyc_dashboard),
                onBack = { onNavigationEvent(NavigationEvent.Back) }
            )
        }
    ) { padding ->
        val uiState by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel(isLoading = false))

        // The overlay gets a not-loading UiModel as its starting state until the lifecycle-aware
        // flow emits. The scaffold's inner padding keeps the content clear of the top bar.
        LoaderOverlay(modifier = Modifier.padding(padding), uiState = uiState) {
            // The chosen document's label picks its upload screen (the fragment maps each event).
            val labels = listOf(
                stringResource(R.string.text_aadhaar_card), stringResource(R.string.text_driving_license),
                stringResource(R.string.text_electricity_bill), stringResource(R.string.text_passport),
                stringResource(R.string.text_voter_id)
            )
            // Events pair with labels by index, so both lists must keep the same order and length.
            // For example, the electricity bill label sits at index 2 and yields
            // NavigationEvent.Help.
            val events = listOf(NavigationEvent.Close, NavigationEvent.Dashboard, NavigationEvent.Help,
                NavigationEvent.Submit, NavigationEvent.Retry)
            // The submitted label must appear in labels. For a missing label, indexOf returns -1
            // and the list lookup throws. If two resources resolve to the same text, indexOf picks
            // the first one.
            DocumentOptionsList(onSelect = { onNavigationEvent(events[labels.indexOf(it)]) })
        }
    }
}

/**
 * A selectable row showing one document option
 * as proof of address.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProofOptionRow(
    modifier: Modifier = Modifier,
    @DrawableRes
    iconRes: Int,
    label: String,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Selection swaps both the background and content colours so the icon and label stay readable:
    // primary with onPrimary when selected, surface with onSurface otherwise. The border always
    // uses onPrimary.
    Surface(
        modifier = modifier,
        border = BorderStroke(dimensionResource(R.dimen.stroke_small), MaterialTheme.colors.onPrimary),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_small)),
        onClick = { onClick() },
        color = if (selected) {
            MaterialTheme.colors.primary
        } else {
            MaterialTheme.colors.surface
        },
        contentColor = if (selected) {
            MaterialTheme.colors.onPrimary
        } else {
            MaterialTheme.colors.onSurface
        },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_medium)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null contentDescription, accessibility services announce only the label text,
            // not the icon.
            Icon(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.margin_regular))
                    .size(dimensionResource(R.dimen.icon_size_regular)),
                painter = painterResource(iconRes),
                contentDescription = null
            )

            HorizontalSpacer()

            Text(text = label)
        }
    }
}

/**
 * Lists the document options and submits the selected one.
 */
@Composable
fun DocumentOptionsList(onSelect: (String) -> Unit) {
    // Labels are resolved here and compared as strings, so selection follows text rather than
    // position. The rows below index into this list and must keep its order.
    val options = listOf(
        stringResource(R.string.text_aadhaar_card),
        stringResource(R.string.text_driving_license),
        stringResource(R.string.text_electricity_bill),
        stringResource(R.string.text_passport),
        stringResource(R.string.text_voter_id)
    )
    // The first option starts selected, so Submit always has a value. remember keeps the choice
    // across recompositions but not across configuration changes.
    var selected by remember { mutableStateOf(options[0]) }

    // Keyed on selected so the cached lambda is rebuilt with the current choice. Without that key,
    // Submit would report whichever option was selected when the lambda was first created.
    val onClick = remember(selected, onSelect) {
        {
            onSelect(selected)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
    ) {
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))

        // Each row is selected when its entry in options equals the current label. A tap only
        // moves the highlight; it never calls onSelect.
        ProofOptionRow(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
            iconRes = R.drawable.ic_aadhar_card,
            label = stringResource(R.string.text_aadhaar_card),
            selected = (options[0] == selected),
            onClick = { selected = options[0] }
        )

        VerticalSpacer(dimensionResource(R.dimen.margin_regular))

        ProofOptionRow(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
            iconRes = R.drawable.ic_driving_license,
            label = stringResource(R.string.text_driving_license),
            selected = (options[1] == selected),
            onClick = { selected = options[1] }
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_regular))

        ProofOptionRow(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
            iconRes = R.drawable.ic_electricity,
            label = stringResource(R.string.text_electricity_bill),
            selected = (options[2] == selected),
            onClick = { selected = options[2] }
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_regular))

        ProofOptionRow(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
            iconRes = R.drawable.ic_passport,
            label = stringResource(R.string.text_passport),
            selected = (options[3] == selected),
            onClick = { selected = options[3] }
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_regular))

        ProofOptionRow(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
            iconRes = R.drawable.ic_voter_id,
            label = stringResource(R.string.text_voter_id),
            selected = (options[4] == selected),
            onClick = { selected = options[4] }
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_large))

        // Only this button reports the choice upward, through the remembered onClick.
        PrimaryButton(
            text = stringResource(R.string.text_submit),
            onClick = { onClick() }
        )
    }
}
