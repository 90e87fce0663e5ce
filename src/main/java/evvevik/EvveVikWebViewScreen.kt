/*
 * Shows an agreement document in a web view inside a scaffold with a back-arrow top bar, and lets
 * the user continue only after the page has loaded and the checkbox is ticked.
 * EvveVikWebViewScreen collects the view model's flows and passes the e-sign state to
 * AgreementContent. Pressing the button launches ValidateAadhaarJob in the view model's scope with
 * the document link. The view model then answers through navigationFlow, which this screen turns
 * into AgreementEvent callbacks to the caller.
 */
package evvevik

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import app.ui.Spacer
import app.ui.WebViewScreen
import app.ui.rememberFlowWithLifecycle
import app.util.updateLoadingState as updateStateFromUiModel
import app.widget.Button
import app.widget.TopAppBar
import agreement.webview.AgreementCheckbox
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.agreement.EvveVikViewModel
import com.renreren.model.AgreementData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun EvveVikWebViewScreen(
    model: EvveVikViewModel = viewModel(),
    onEvent: (AgreementEvent) -> Unit,
) {

    Scaffold(
        topBar = {
            TopAppBar(
                title = "Agreement",
                onBack = { onEvent(AgreementEvent.Close) }
            )
        },
    ) { paddingValues ->

        val navigationFlow = rememberFlowWithLifecycle(model.navigationFlow)

        // Keyed on the remembered flow, so collection restarts only when that flow instance
        // changes. collectLatest drops the handling of an older event once a newer one arrives.
        LaunchedEffect(navigationFlow) {
            navigationFlow.collectLatest { state ->
                when (state) {
                    is EvveVikViewModel.NavEvent.ESignNavigate -> {
                        // The link carried by the navigation event is forwarded, not the one shown
                        // in the web view.
                        onEvent(AgreementEvent.OnNext(state.docLink))
                    }

                    is EvveVikViewModel.NavEvent.EmptyEvent -> {
                        // An empty navigation event closes the screen in the same way as the back
                        // arrow.
                        onEvent(AgreementEvent.Close)
                    }
                }
            }
        }

        // Both states start as not loading and with no data until their flows emit, so
        // AgreementContent draws nothing at first.
        val merchantAggrement by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel(isLoading = false))
        val verifyResponseData by rememberFlowWithLifecycle(model.eSignState).collectAsState(UiModel(isLoading = false))

        // Despite its name, this state is passed as the button's loading flag and not to the
        // checkbox. updateStateFromUiModel receives it together with the agreement state on every
        // recomposition.
        val isChecked = remember {
            mutableStateOf(false)
        }

        updateStateFromUiModel(merchantAggrement, isChecked)

        LoaderOverlay(
            modifier = Modifier.padding(paddingValues),
            loadingIndicatorModel = merchantAggrement,
        ) {

            AgreementContent(
                flag = isChecked,
                model = verifyResponseData as UiModel<AgreementData>,
                onUrlClick = { url ->
                    model.viewModelScope.launch {
                        // Runs in viewModelScope, so the job keeps going even if this composable
                        // leaves composition.
                        ValidateAadhaarJob(model, url).run()
                    }
                },
            )
        }
    }
}

/**
 * Renders nothing while model.data is null. The button is enabled only when the page has reported
 * load complete and the local checkbox state is true. For example, a loaded page with the box
 * unticked keeps the button disabled.
 */
@Composable
fun AgreementContent(
    model: UiModel<AgreementData>,
    flag: MutableState<Boolean>,
    onUrlClick: (docLink: String) -> Unit
) {

    val isWebViewLoaded = remember {
        mutableStateOf(false)
    }

    // Local to this composable and separate from the flag parameter, which only drives the
    // button's loading state.
    val isChecked = remember {
        mutableStateOf(false)
    }

    model.data?.let {

        Column(modifier = Modifier.fillMaxSize()) {

            // A null link becomes an empty string, and that same value is both loaded and passed
            // to onUrlClick.
            val webLink = it.link ?: ""

            // onLoadComplete writes its value into isWebViewLoaded, which both enables the
            // checkbox and gates the button.
            WebViewScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.margin_medium),
                        vertical = dimensionResource(id = R.dimen.margin_regular)
                    )
                    .weight(0.8f),
                url = webLink,
                onLoadComplete = { isWebViewLoaded.value = it }
            )

            Spacer()

            AgreementCheckbox(
                modifier = Modifier.padding(
                    vertical = dimensionResource(
                        id = R.dimen.margin_regular,
                    )
                ),
                isEnable = isWebViewLoaded,
                isChecked = { isChecked.value = it }
            )

            Spacer()

            Button(
                modifier = Modifier.padding(
                    vertical = dimensionResource(
                        id = R.dimen.margin_regular,
                    )
                ),
                text = stringResource(id = R.string.text_continue),
                isEnabled = isWebViewLoaded.value && isChecked.value,
                loading = flag,
                onClick = {
                    onUrlClick(webLink)
                }
            )

            Spacer()
        }
    }
}
