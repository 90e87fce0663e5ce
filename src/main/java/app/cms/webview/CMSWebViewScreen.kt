/*
 * Builds the payment web view screen as a Scaffold whose top bar sends Dismiss on back, and whose
 * body collects two view model flows with lifecycle awareness. The navigation flow brings a
 * one-shot receipt result that is forwarded as a ReceiptEvent. The pending flow brings a URL and
 * data pair that is posted into the web view once both parts are present.
 */
package app.cms.webview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cms.details.CmsEvent
import app.cms.webview.CMSWebViewContent
import app.ui.postDataToWebView
import app.ui.rememberFlowWithLifecycle as rememberFlow
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cms.webview.CMSWebViewViewModel
import com.renreren.shared.result.UiModel

@Composable
fun CMSWebViewScreen(
    model: CMSWebViewViewModel = viewModel(),
    onNavigation: (CmsEvent) -> Unit
) {
    val topBar = @Composable {
        TopAppBar(
            title = stringResource(R.string.text_payment),
            onBackClick = { onNavigation(CmsEvent.Dismiss) }
        )
    }

    val content = @Composable { pads: PaddingValues ->

        val navigationState = rememberFlow(model.navigationEventsFlow).collectAsState(UiModel<Any>(loading = false))
        // Starts as (null, null), so nothing is posted until initCoroutine offers the admin URL
        // and its "data=..." string.
        val pendingState = rememberFlow(model.pendingEventsFlow).collectAsState(Pair<String?, String?>(null, null))

        val receiptWrapper = navigationState.value
        if (receiptWrapper.isSuccessEnabled) {
            // The poller sends a Pair of master id and null, so this becomes
            // ReceiptEvent(masterId, null).
            val resMid = receiptWrapper.data as Pair<Int?, String?>?
            resMid?.let { onNavigation(CmsEvent.ReceiptEvent(it.first, it.second)) }
            // Cleared so that a later recomposition does not navigate a second time.
            receiptWrapper.isSuccessEnabled = false
        }

        CMSWebViewContent(modifier = Modifier.padding(pads)) {
            // The pair is destructured as (url, data), and data becomes the orderID argument.
            pendingState.value.let { (url, data) ->
                if (url != null && data != null) {
                    postDataToWebView(
                        orderID = data,
                        url = url
                    )
                }
            }
        }

    }

    Scaffold(
        modifier = Modifier,
        topBar = topBar,
        content = content
    )
}
