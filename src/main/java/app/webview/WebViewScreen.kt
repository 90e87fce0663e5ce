/*
 * Shows a screen with a top bar that calls onBack, and a loader overlay that renders a PDF from
 * the view model's document state. The state flow is wrapped by rememberFlowWithLifecycle and
 * collected as Compose state, starting from a non-loading UiModel until the first value arrives.
 * The overlay takes its loading flag from that state.
 */
package app.webview

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import app.widget.PdfViewer
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.webview.WebViewViewModel
import com.renreren.shared.result.UiModel

@Composable
fun WebViewScreen(
    model: WebViewViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.title_agreement),
                onBack = { onBack() },
            )
        },
        content = {
            val state by rememberFlowWithLifecycle(model.documentState).collectAsState(initial = UiModel(loading = false))
            LoaderOverlay(
                modifier = Modifier.padding(it),
                uiModel = state,
                loading = state.loading,
                content = {
                    when {
                        // Nothing is drawn inside the overlay unless success is flagged and data
                        // is non-null; the data is then passed to PdfViewer as its stream.
                        state.isSuccessEnabled -> state.data?.let { file ->
                            PdfViewer(stream = file)
                        }
                    }
                },
            )
        },
    )
}
