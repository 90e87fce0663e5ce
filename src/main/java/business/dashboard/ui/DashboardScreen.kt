/*
 * Builds the business dashboard screen as a scaffold with a back-navigating top bar. Its body,
 * wrapped in LoaderOverlay, is drawn by DashboardScreenHost, which calls back into showDashboard.
 * That function collects six view-model flows as Compose state and hands them, with the model, to
 * DashboardLazyColumnContent, which supplies the list content.
 */
package business.dashboard.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import com.renreren.shared.result.UiModel
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar

internal object DashboardScreen {
    @Composable
    fun show(
        model: BusinessDashboardViewModel = viewModel(),
        onNavigation: (ImageUploadEvent) -> Unit
    ) {
        // remember is keyed on onNavigation, so the top bar gets the same NavigateAction across
        // recompositions and a new one only when the callback changes.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = stringResource(R.string.title_dashboard),
                    onBack = remember(onNavigation) { NavigateAction(onNavigation) }
                )
            },
            content = { padding ->
                LoaderOverlay(modifier = Modifier.padding(padding)) {
                    DashboardScreenHost(model).invoke()
                }
            }
        )
    }

    @Composable
    fun showDashboard(model: BusinessDashboardViewModel) {
        // Each state holds UiModel(null, false) until its flow emits, so the first render has null
        // data in every section. rememberFlowWithLifecycle wraps each flow before it is collected.
        val earningsState = rememberFlowWithLifecycle(model.earningsState).collectAsState(UiModel(null, false))
        val overviewsState = rememberFlowWithLifecycle(model.overviewState).collectAsState(UiModel(null, false))
        val topMerchantsState = rememberFlowWithLifecycle(model.topMerchantsState).collectAsState(UiModel(null, false))
        val transactionsState = rememberFlowWithLifecycle(model.transactionsState).collectAsState(UiModel(null, false))
        val cashInState = rememberFlowWithLifecycle(model.cashInState).collectAsState(UiModel(null, false))
        val merchantsState = rememberFlowWithLifecycle(model.merchantsState).collectAsState(UiModel(null, false))
        // The states are passed positionally, so their order must match
        // DashboardLazyColumnContent's parameters.
        LazyColumn(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular)),
            content = DashboardLazyColumnContent(
                overviewsState,
                transactionsState,
                model,
                earningsState,
                cashInState,
                merchantsState,
                topMerchantsState
            )
        )
    }

    /**
     * When this is called during composition, reading value makes the caller recompose whenever
     * that state changes.
     */
    fun getUiModel(state: State<UiModel<*>>): UiModel<*> = state.value
}
