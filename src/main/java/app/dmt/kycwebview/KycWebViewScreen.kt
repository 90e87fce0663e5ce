/*
 * Compose screen that shows the KYC page in a web view under a titled top bar, with a loading
 * overlay driven by the view model's uiState. The top bar's back action and a successful state
 * both send KycWebViewEvent.Back to the caller through onEvent.
 */
package app.dmt.kycwebview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.banklimit.kycWebview.KycWebViewViewModel
import com.renreren.shared.result.UiModel

import app.ui.LoaderOverlay
import app.ui.WebViewScreen
import app.ui.rememberFlowWithLifecycle as rememberFlow
import app.ui.collectState as collectFlowAsState
import app.widget.TopAppBar

@Composable
fun KycWebViewScreen(model: KycWebViewViewModel = hiltViewModel(), onEvent: (KycWebViewEvent) -> Unit = {}) {
    Scaffold(topBar = { TopAppBar(title = stringResource(id = R.string.title_kyc)) { onEvent(KycWebViewEvent.Back) } }) {
        val uiState by rememberFlow(model.uiState).collectAsState(initial = UiModel(isLoading = false))
        if (uiState.isSuccessEnabled) {
            // The flag is cleared on the collected state object before Back is sent, so the next
            // recomposition that reads this same object does not send Back again.
            uiState.isSuccessEnabled = false
            onEvent(KycWebViewEvent.Back)
        }
        LoaderOverlay(uiModel = uiState) {
            val url by collectFlowAsState(model.url, "")
            Column(modifier = Modifier.fillMaxSize()) {
                WebViewScreen(url = url)
            }
        }
    }
}
