/*
 * Renders the document preview screen as a scaffold with a titled top bar, whose back press is
 * sent to the caller, and a body chosen by the view model's preview type. For PDF it observes the
 * download stream state and passes the stream to PdfViewer. For image it observes the string UI
 * state and passes the URL to showPreview. Both branches wrap their content in LoaderOverlay and
 * draw it only when success is flagged and data is present.
 */
package filepreview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.file.download.PdfPreviewViewModel
import com.renreren.mahaepay_aeps.ui.file.download.PreviewDocType
import com.renreren.shared.result.UiModel
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import ui.showPreview
import app.widget.PdfViewer
import app.widget.TopAppBar

@Composable
fun PdfPreviewScreen(
    model: PdfPreviewViewModel = viewModel(),
    onNavigation: (PreviewNavigationAction) -> Unit
) {
    Scaffold(topBar = {
        TopAppBar(title = stringResource(id = R.string.text_document_preview),
            onBack = { onNavigation(PreviewNavigationAction.NavigateBack) })
    }) {
        // The scaffold's inner padding keeps the content below the top bar.
        Box(modifier = Modifier.padding(it)) {
            PreviewContent(model)
        }
    }
}

@Composable
fun PreviewContent(model: PdfPreviewViewModel) {
    // Before the LiveData holds a value, the type is null and the else branch draws nothing.
    when (model.previewDocType.observeAsState().value) {
        PreviewDocType.PDF -> {
            // The initial value is idle, so the loader stays hidden until the flow emits.
            val stringState = rememberFlowWithLifecycle(model.documentState).collectAsState(UiModel(loading = false))
            LoaderOverlay(uiModel = stringState.value, loading = stringState.value.loading) {
                if (stringState.value.isSuccessEnabled) {
                    stringState.value.data?.let { PdfViewer(it) }
                }
            }
        }

        PreviewDocType.IMAGE -> {
            val stringState = rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel(loading = false))
            LoaderOverlay(uiModel = stringState.value, loading = stringState.value.loading) {
                if (stringState.value.isSuccessEnabled) {
                    stringState.value.data?.let { showPreview(it) }
                }
            }
        }

        else -> {}
    }
}
