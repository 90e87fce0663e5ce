/*
 * Renders a KYC upload dashboard with a top bar, a loader overlay driven by the view model's
 * uiState, three document action buttons and a submit button. UploadDashboardScreen collects
 * uiState and hands it, with the model, to UploadDashboardBody. The body observes three boolean
 * flows from the model to choose each button's icon and to gate the submit button. Every click is
 * wrapped into a handler around the caller's PassBookEvent callback, so the caller performs all
 * navigation.
 */
package app.kyc.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.dashboard.UploadDashboardViewModel
import com.renreren.shared.result.UiModel

@Composable
fun UploadDashboardScreen(model: UploadDashboardViewModel = viewModel(),
                      onNavigationEvent: (PassBookEvent) -> Unit) {
    // The back arrow does not pop the screen itself; it reports PassBookEvent.FilterEvent to the
    // caller.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.title_kyc_dashboard),
                onBackClick = { onNavigationEvent(PassBookEvent.FilterEvent) }
            )
        }
    ) { paddingValues ->
        val uiModel by rememberFlowWithLifecycle(model.uiState).collectAsState(
            UiModel(loading = true)
        )
        // uiModel starts as UiModel(loading = true), so the overlay shows loading until uiState
        // first emits.
        LoaderOverlay(
            uiModel = uiModel,
            modifier = Modifier.padding(paddingValues)
        ) {
            // The third argument is positional and is the collected uiModel, which feeds the
            // submit button's progress state.
            UploadDashboardBody(
                model = model,
                onNavigate = onNavigationEvent,
                uiModel
            )
        }
    }
}

/**
 * Surface with an onClick parameter is experimental Material API, hence the opt-in. Without an
 * explicit handler the click falls back to EmptyAction.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    value: String,
    subtitle: String?,
    onClick: () -> Unit = EmptyAction,
) {
    // The corner radius reuses the margin_small dimension, and the elevation comes from
    // elevation_regular.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_small)),
        color = MaterialTheme.colors.surface,
        elevation = dimensionResource(id = R.dimen.elevation_regular),
        onClick = onClick
    ) {
        ActionButtonContent(iconRes = iconRes, value = value, subtitle = subtitle)
    }
}

@Composable
fun UploadDashboardBody(model: UploadDashboardViewModel,
                       onNavigate: (PassBookEvent) -> Unit,
                       uiModel: UiModel<Any>) {


    // Keyed on Unit, so LoadKycDataEffect runs once when the body enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        LoadKycDataEffect(model)
    }

    // collectAsState is called without an initial value, which needs these three properties to be
    // StateFlows whose current values are read directly.
    val selfieDoneState = model.mapping189Present.collectAsState()
    val signatureDoneState = model.mapping177Present.collectAsState()
    val certificateDoneState = model.anyDocMatched.collectAsState()

    LazyColumn {
        item {
            Column(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.margin_regular))
            ) {
                Spacer(height = dimensionResource(id = R.dimen.margin_medium))
                // The certificate icon switches to the green check once anyDocMatched is true.
                ActionButton(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                    iconRes = if (certificateDoneState.value)
                        R.drawable.ic_checked_green else R.drawable.ic_add_doc,
                    value = stringResource(id = R.string.text_certificate),
                    subtitle = null,
                    onClick = OpenEventAction(onNavigate)
                )
                Spacer(height = dimensionResource(id = R.dimen.margin_medium))
                // The selfie button's icon follows mapping189Present.
                ActionButton(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                    iconRes = if (selfieDoneState.value)
                        R.drawable.ic_checked_green else R.drawable.ic_add_doc,
                    value = stringResource(id = R.string.text_upload_selfie),
                    subtitle = null,
                    onClick = DismissEventAction(onNavigate)
                )

                Spacer(height = dimensionResource(id = R.dimen.margin_medium))
                // Mirrors the screen's loading flag into the submit button's progress state
                val loaderState = remember { mutableStateOf(false) }
                // This write runs on every recomposition, so the remembered state tracks
                // uiModel.loading without an effect. The same MutableState instance is handed to
                // Button on each pass.
                loaderState.value = uiModel.loading
                // The store image button's icon follows mapping177Present.
                ActionButton(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                    iconRes = if (signatureDoneState.value)
                        R.drawable.ic_checked_green else R.drawable.ic_add_doc,
                    value = stringResource(id = R.string.text_upload_store_image),
                    subtitle = null,
                    onClick = RetryEventAction(onNavigate)
                )
                Spacer(height = dimensionResource(id = R.dimen.margin_large))
                // Submit is enabled only when all three flags are true. For example, selfie true,
                // signature true and certificate false gives false, so the button stays disabled.
                Button(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                    text = stringResource(id = R.string.text_submit),
                    loading = loaderState,
                    enabled = selfieDoneState.value && signatureDoneState.value
                            && certificateDoneState.value,
                    onClick = BackEventAction(onNavigate)
                )
            }
        }
    }
}
