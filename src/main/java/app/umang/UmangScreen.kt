package app.umang

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.WebViewScreen
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.ui.umang.UmangViewModel
import com.renreren.model.GetUmangIframe

/**
 * The government-services screen: a top bar and the services page (an outside host) in a
 * WebView once its address has loaded.
 */
object UmangScreen {

    @Composable
    fun Show(viewModel: UmangViewModel, onEvent: (UmangEvent) -> Unit) {
        val state by viewModel.uiState.collectAsState()
        Column(Modifier.fillMaxSize()) {
            TopAppBar(title = "Government Services", onBack = { onEvent(UmangEvent.Close) })
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val url = (state.data as? GetUmangIframe)?.umangIframeUrl
                when {
                    state.loading -> CircularProgressIndicator()
                    url != null -> WebViewScreen(url = url) // the same plain WebView page as the e-KYC step
                    else -> Text(state.error ?: "", Modifier.padding(16.dp))
                }
            }
        }
    }
}
