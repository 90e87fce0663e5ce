/*
 * Builds the KYC dashboard screen: a Scaffold whose top bar hands back presses to
 * onNavigationEvent through a BackClickAction, and whose body collects the view model's uiState
 * and wraps the document list in a LoaderOverlay. DashboardList reads three step-completion
 * StateFlows from the same view model and passes them, with the collected uiModel, to
 * KycDocumentsList inside a LazyColumn. ActionCard is a clickable Material card that draws its
 * icon, text and optional subtitle through ActionCardContent.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.kyc.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.LeadKYCDashboardViewModel
import com.renreren.shared.result.UiModel

@Composable
fun DashboardScreen(
    viewModel: LeadKYCDashboardViewModel = viewModel(),
    onNavigationEvent: (KycEvent) -> Unit,
) {
    // The lambda receives innerPadding from the Scaffold so content is laid out below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.title_kyc_dashboard),
                onBack = remember(onNavigationEvent) { BackClickAction(onNavigationEvent) },
            )
        },
    ) { innerPadding ->
        // Starts in the loading state until the first value arrives
        val uiModel by rememberFlowWithLifecycle(viewModel.uiState).collectAsState(initial = UiModel(null, true))

        // The overlay gets the padding and the current uiModel, so the list and the overlay share
        // one state.
        LoaderOverlay(
            modifier = Modifier.padding(innerPadding),
            uiModel = uiModel,
        ) {
            DashboardList(viewModel, onNavigationEvent, uiModel)
        }
    }
}

@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    icon: Int,
    text: String,
    subtitle: String?,
    onClick: () -> Unit = {},
) {
    // The onClick wrapper is remembered with onClick as its key, so a new CallbackAction is made
    // only when the caller passes a different lambda.
    androidx.compose.material.Card(
        modifier = modifier,
        onClick = remember(onClick) { CallbackAction(onClick) },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_small)),
        contentColor = MaterialTheme.colors.surface,
        elevation = dimensionResource(R.dimen.elevation_regular),
    ) {
        ActionCardContent(icon, text, subtitle)
    }
}

/**
 * Section showing list of KYC actions.
 */
@Composable
fun DashboardList(
    viewModel: LeadKYCDashboardViewModel,
    onNavigationEvent: (KycEvent) -> Unit,
    uiModel: UiModel<Any>,
) {
    // collectAsState with no initial value works on StateFlows, and each call returns a State
    // object, not the Boolean itself.
    val isFirstStepDone = viewModel.panCardCompleted.collectAsState()
    val isSecondStepDone = viewModel.addressProofCompleted.collectAsState()
    val isThirdStepDone = viewModel.storeImageCompleted.collectAsState()
    LazyColumn {
        // Arguments are positional and interleaved (first step, callback, second step, uiModel,
        // third step), so reordering them here would change their meaning.
        KycDocumentsList(
            isFirstStepDone,
            onNavigationEvent,
            isSecondStepDone,
            uiModel,
            isThirdStepDone,
        )
    }
}
