/*
 * Shows the URL from InsuranceWebViewViewModel's webViewState in an Android WebView inside
 * LoaderOverlay. The state starts as loading until the flow emits, for example after
 * InitArgsCoroutine.publish. While data is null, the content slot draws nothing.
 */
package app.insurance2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.rememberFlowWithLifecycle
import app.ui.showEmptyState
import com.renreren.mahaepay_aeps.ui.insurance.InsuranceWebViewViewModel
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

@Composable
fun InsuranceWebViewScreen(model: InsuranceWebViewViewModel = viewModel()) {
    val state = rememberFlowWithLifecycle(model.webViewState).collectAsState(initial = UiModel(loading = true))
    
    LoaderOverlay(
        isLoading = state.value.loading,
        isError = state.value.isErrorEnabled,
        errorContent = {
            if (state.value.status == Status.NO_INTERNET) {
                showEmptyState(
                    message = state.value.errorMessage() ?: "",
                    onDismiss = { state.value.isErrorEnabled = false }
                )
            }
        },
        content = {
            state.value.data?.let { url ->
                // The partner's page, an outside host: shown as it serves itself.
                AndroidView(factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        // Setting a WebViewClient keeps link navigation inside this WebView; the
                        // factory runs once, so loadUrl happens at creation.
                        webViewClient = WebViewClient()
                        loadUrl(url)
                    }
                })
            }
        }
    )
}
