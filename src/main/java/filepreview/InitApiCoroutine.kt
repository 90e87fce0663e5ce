package filepreview

import com.renreren.mahaepay_aeps.ui.file.download.PdfPreviewViewModel
import com.renreren.mahaepay_aeps.ui.file.download.PreviewDocType
import com.renreren.shared.result.UiModel

/** PDF files are downloaded as a stream; any other URL is shown directly as an image. */
suspend fun initApiCoroutine(url: String, viewModel: PdfPreviewViewModel) {
    // The check is case-insensitive, so ".PDF" matches. A query string after the extension sends
    // the URL down the image path.
    if (url.endsWith(".pdf", ignoreCase = true)) {
        viewModel.fileDownload(fileName = url)
        // The type is set only after the download call returns, so the PDF branch is composed
        // after that.
        viewModel.previewDocType.value = PreviewDocType.PDF
    } else {
        viewModel.uiState.value = UiModel<String>(loading = false, data = url).apply { isSuccessEnabled = true }
        viewModel.previewDocType.value = PreviewDocType.IMAGE
    }
}
